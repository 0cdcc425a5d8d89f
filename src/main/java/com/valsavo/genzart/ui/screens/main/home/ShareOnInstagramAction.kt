/*
 * Callback forwarding the post, the optional picture index and the held context to
 * HomeViewModel.shareOnInstagram; a null index is passed on unchanged.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class ShareOnInstagramAction(
    private val viewModel: HomeViewModel,
    private val context: Context,
): (PostUiModel, Int?) -> Unit {
    override fun invoke(postToShare: PostUiModel, pictureIndex: Int?) {
        viewModel.shareOnInstagram(postToShare, pictureIndex, context)
    }
}
