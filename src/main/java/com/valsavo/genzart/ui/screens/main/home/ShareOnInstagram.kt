/*
 * Shares a post to Instagram. Avatars go through the avatar share use case with the selected
 * image, and anything else goes through the view model's video share.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.avatar.ShareAvatarOnInstagramUseCase

suspend fun shareOnInstagram(
    post: PostUiModel,
    context: Context,
    selectedImageIndex: Int?,
    viewModel: HomeViewModel
) {
    when {
        post.isAvatar() -> {
            // A null selectedImageIndex falls back to index 0.
            val params = ShareAvatarOnInstagramUseCase.Params(
                context, post.postId, selectedImageIndex ?: 0
            )
            viewModel.shareAvatarOnInstagramUseCase.share(params)
        }

        else -> {
            viewModel.shareVideoOnInstagram(post, context)
        }
    }
}
