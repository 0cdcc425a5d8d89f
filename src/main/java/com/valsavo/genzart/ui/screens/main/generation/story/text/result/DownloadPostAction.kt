package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.content.Context

/**
 * Binds the view model and context once; callers pass only the video flag.
 */
class DownloadPostAction(
    private val viewModel: RealtimeImageResultViewModel,
    private val context: Context,
) : (Boolean) -> Unit {
    /**
     * The video flag is forwarded unchanged to onDownloadPost alongside the held context.
     */
    override fun invoke(isVideo: Boolean) {
        viewModel.onDownloadPost(
            context = context,
            isVideo = isVideo
        )
    }
}
