/*
 * Download-button callback that logs the click, then either shows the "already downloading" dialog
 * or starts a download of the currently selected image key. The download state is captured when
 * the object is built, so it goes stale if that state changes later.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.content.Context
import androidx.compose.runtime.MutableState

class DownloadClickAction(
    private val viewModel: RealtimeImageResultViewModel,
    private val context: Context,
    private val downloadStoryState: DownloadStoryState,
    private val onDownloadPost: Function1<String, Unit>,
    private val isShowingAlreadyDownloadingDialog: MutableState<Boolean>,
    private val selectedImage: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendButtonClickEvent(
            context = context,
            buttonName = "Realtime_Generator_Result_Download_Button"
        )
        // A second download never starts while one is still loading. Only the dialog flag is
        // raised.
        if (downloadStoryState is DownloadStoryState.Loading) {
            setIsShowingAlreadyDownloadingDialog(
                isShowingAlreadyDownloadingDialog = isShowingAlreadyDownloadingDialog,
                value = true
            )
        } else {
            // selectedImage is read at click time, not at construction.
            onDownloadPost(selectedImageOf(selectedImage))
        }
    }
}
