package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.content.Context
import androidx.compose.runtime.MutableState

class SharePostAction(
    private val viewModel: RealtimeImageResultViewModel,
    private val context: Context,
    private val selectedImage: MutableState<String>
) : Function1<Boolean, Unit> {
    /**
     * The Boolean argument picks the video over the image, and the image key is read from selectedImage
     * when the action is called.
     */
    override fun invoke(isVideo: Boolean) {
        viewModel.onSharePost(
            isVideo = isVideo,
            imageUrl = selectedImageOf(
                selectedImage = selectedImage
            ),
            context = context
        )
    }
}
