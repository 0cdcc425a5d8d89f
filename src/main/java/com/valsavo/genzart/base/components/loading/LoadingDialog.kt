/*
 * Shows a modal loading dialog that the user cannot close. A rounded panel holds a spinner drawn
 * like the loading bar and, when text is given, a white caption below it. The dialog stays on
 * screen as long as the caller keeps it in composition, so the caller hides it by no longer
 * calling this function.
 */
package com.valsavo.genzart.base.components.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun AppLoadingDialog(
    text: String? = null,
) {

    // Back presses and taps outside are turned off and the dismiss callback does nothing, so no
    // user action can close the dialog.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.backgroundColor),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(64.dp),
                color = colorResource(id = R.color.teal_700),
                strokeWidth = 2.dp,
            )

            // With null text only the spinner shows. The caption's top padding makes the 24 dp gap
            // below the spinner.
            text?.let {
                Text(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp),
                    text = text,
                    color = colorResource(id = R.color.white),
                    style = AppTheme.typography.basicSemiBold,
                )
            }
        }
    }
}
