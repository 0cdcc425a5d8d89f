/*
 * Shows a modal loading animation that the user cannot dismiss.
 */
package com.valsavo.genzart.base.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun AppLoadingDialog() {
    // With an empty onDismissRequest, the dialog stays until the caller stops composing it.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        LoaderLottie()
    }
}
