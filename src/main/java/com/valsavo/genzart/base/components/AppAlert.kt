/*
 * Builds the app's Compose dialogs: a general alert with an optional message and dismiss button,
 * and a dialog that asks for image or video. Both reuse the button and text helpers below, so
 * buttons share the secondary button color and theme typography, and both dialogs take their
 * background from the same color resource. A dialog stays on screen while it is composed, so the
 * caller's state must stop composing it, typically from the callbacks.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

/**
 * onDismiss handles both the optional dismiss button and outside taps or back presses. Its default
 * is a no-op, so without it those gestures leave the alert open.
 */
@Composable
fun AppAlert(
    title: String,
    message: String? = null,
    titleConfirmButton: String,
    titleDismissButton: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = { },
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ConfirmButton(titleConfirmButton, onConfirm) },
        dismissButton = { titleDismissButton?.let { DismissButton(it, onDismiss) } },
        title = { Title(title) },
        text = message?.let { { Message(it) } },
        containerColor = colorResource(id = R.color.dialog_bg),
        titleContentColor = colorResource(id = R.color.input_text_color),
        textContentColor = colorResource(id = R.color.input_text_color)
    )
}

/**
 * isDownload only picks the prompt wording. Neither choice button closes the dialog itself, so
 * onPhotoClicked and onVideoClicked must hide it if needed.
 */
@Composable
fun ChooseContentDialog(isDownload:Boolean,onPhotoClicked: () -> Unit,onVideoClicked: () -> Unit,onDismiss: () -> Unit) {
    Dialog(onDismissRequest = {onDismiss.invoke() }) {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.dialog_bg),
                contentColor = Color.White
            ),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.End)
                        .clickable { onDismiss.invoke() }.padding(16.dp),
                    tint = colorResource(id = R.color.white)
                )
                Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
                    // For example, isDownload = true shows the download prompt and false shows the
                    // share prompt. The two buttons below are the same either way.
                    val contentTypeTitle = if(isDownload) stringResource(id = R.string.alert_title_content_type_download) else stringResource(id = R.string.alert_title_content_type_share)
                    Message(contentTypeTitle)
                }
                Spacer(Modifier.height(16.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    ConfirmButton(stringResource(id = R.string.variant_image), onPhotoClicked)
                    ConfirmButton(stringResource(id = R.string.variant_video), onVideoClicked)
                }
            }
        }
    }

}


/**
 * Public, so other screens can reuse it. It also serves as the image and video buttons in
 * ChooseContentDialog.
 */
@Composable
fun ConfirmButton(
    title: String,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(id = R.color.button_secondary)
        ),
    ) {
        Text(text = title, fontSize = 14.sp, style = AppTheme.typography.screenTitle)
    }
}

/**
 * Styled identically to ConfirmButton, so the two actions differ only by label and position.
 */
@Composable
private fun DismissButton(
    title: String,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(id = R.color.button_secondary)
        )
    ) {
        Text(text = title,fontSize = 14.sp, style = AppTheme.typography.screenTitle)
    }
}


/**
 * The explicit 14sp overrides any font size in the subTitle style.
 */
@Composable
fun Message(message: String) = Text(text = message,fontSize = 14.sp, style = AppTheme.typography.subTitle)

/**
 * 16sp overrides the screenTitle size, so titles render larger than the 14sp button labels that
 * use the same style.
 */
@Composable
private fun Title(title: String) = Text(text = title, fontSize = 16.sp, style = AppTheme.typography.screenTitle)
