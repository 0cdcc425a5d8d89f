/*
 * Shows a modal prompt asking the user to change their username, with an illustration, a centered
 * message and two equal-width buttons side by side. Back presses and outside taps cannot close it,
 * so the caller's onDismiss runs only from the "later" button or right after the change button
 * reports onChangeClicked. OutlinedButton supplies the bordered secondary style used for the
 * "later" choice.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.ui.theme.AppTheme

import com.braralix.genzart.R

/**
 * The dialog stays on screen for as long as this composable is in the composition, so the caller
 * must stop calling it when onDismiss fires.
 */
@Composable
fun ChangeUsernameDialogUi(onChangeClicked: () -> Unit, onDismiss: () -> Unit) {
    // Both dismiss flags are false, so the platform never sends onDismissRequest for back or
    // outside taps and closing depends on the buttons.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    ) {
        // The rounded background is drawn before the padding, so the 16dp inset lies inside the
        // colored card rather than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.dialog_bg), RoundedCornerShape(20.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_change_username),
                contentDescription = stringResource(R.string.picture_congratulations),
                modifier = Modifier.size(150.dp)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.alert_title_change_username),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(R.color.general_text),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.commentText
            )

            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each button takes weight 1f, so the two split the row's width equally once the
                // 16dp spacer between them is subtracted.
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    title = stringResource(R.string.button_later),
                    onClick = onDismiss
                )
                Spacer(Modifier.width(16.dp))
                // onChangeClicked runs before onDismiss, so the caller can start the change flow
                // and then hide the dialog in the same click.
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    title = stringResource(R.string.button_change),
                    onClick = {
                        onChangeClicked.invoke()
                        onDismiss()
                    }
                )
            }


        }
    }
}

/**
 * A filled material3 Button restyled with a 2dp border in the secondary color, taking the modifier
 * from the caller so it can receive a row weight.
 */
@Composable
fun OutlinedButton(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.input_focused_border_color),
            contentColor = colorResource(R.color.button_secondary),
        ),
        border = BorderStroke(2.dp, colorResource(R.color.button_secondary)),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 13.dp)
    ) {
        Text(
            text = title, color = colorResource(R.color.button_secondary),
            style = AppTheme.typography.buttonText
        )
    }
}
