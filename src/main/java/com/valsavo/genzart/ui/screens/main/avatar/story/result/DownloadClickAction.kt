/*
 * Handles the download button by sending a click event through the view model with a null second
 * argument and then invoking onDownloadPost, in that order.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import android.content.Context

internal class DownloadClickAction(
    private val viewModel: AvatarStoryResultViewModel,
    private val context: Context,
    private val onDownloadPost: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonClickEvent(
            "Avatar_Story_Generation_Result_Download_Button",
            null,
            context
        )
        onDownloadPost()
    }

}
