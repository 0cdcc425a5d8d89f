package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class SharePostAction(
    private val viewModel: HomeViewModel,
    private val context: Context,
): (PostUiModel, Int?) -> Unit {
    /**
     * pictureIndex may be null; it is forwarded as is.
     */
    override fun invoke(postToShare: PostUiModel, pictureIndex: Int?) {
        viewModel.onSharePost(context, postToShare, pictureIndex)
    }
}
