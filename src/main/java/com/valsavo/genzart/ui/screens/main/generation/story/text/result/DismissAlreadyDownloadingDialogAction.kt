/*
 * Hides the already-downloading dialog by setting the shared Compose state flag to false each time
 * it is invoked.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.runtime.MutableState

class DismissAlreadyDownloadingDialogAction(
    private val isShowingAlreadyDownloadingDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowingAlreadyDownloadingDialog.value = false
    }

}
