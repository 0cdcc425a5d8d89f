/*
 * Displays a modal congratulations dialog: an image, a title, a message and one full-width button,
 * stacked and centered on a rounded card. Back press and taps outside are disabled, so the button
 * is the only user action that calls onDismiss. The caller must remove the dialog from composition
 * in onDismiss, or it stays on screen. A preview renders the dialog inside the app theme with an
 * empty callback.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.valsavo.genzart.base.components.button.AppDialogButton
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

import com.braralix.genzart.R

@Composable
fun FirstGeneratedRealtimeImageDialog(onDismiss: () -> Unit) {
    // Because both dismiss flags are false, onDismissRequest is not fired by back press or outside
    // taps.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The background comes before the padding, so the rounded 20.dp fill also covers the 16.dp
        // inner padding around the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.dialog_bg), RoundedCornerShape(20.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_congratulations),
                contentDescription = stringResource(R.string.picture_congratulations),
                modifier = Modifier.size(150.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.title_congratulations),
                color = colorResource(R.color.subtitle),
                style = AppTheme.typography.subTitle
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.created_first_slide),
                color = colorResource(R.color.general_text),
                style = AppTheme.typography.commentText
            )
            Spacer(modifier = Modifier.height(16.dp))

            // This calls the same onDismiss as the dialog's dismiss request, so closing the dialog
            // is handled in one place by the caller.
            AppDialogButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.text_button_got_it),
                onClick = { onDismiss() }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCongratulationsDialog() {
    GenZArtTheme {
        // The trailing lambda supplies an empty onDismiss, so tapping the button in the preview
        // does nothing.
        FirstGeneratedRealtimeImageDialog() { }
    }
}
