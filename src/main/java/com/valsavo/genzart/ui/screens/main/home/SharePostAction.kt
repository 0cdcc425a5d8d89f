/*
 * Shares a single post. The callback class passes the post and the selected picture index to
 * HomeViewModel.onSharePost, and the suspend extension logs a click event for the post kind before
 * sharing. Avatars and avatar stories share through ShareAvatarUseCase with the chosen index.
 * Plain posts use ShareImageUseCase with both image URLs. Stories call onSelectContentForSharePost
 * instead of sharing directly.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.avatar.ShareAvatarUseCase
import com.valsavo.genzart.usecase.send.ShareImageUseCase

class SharePostAction(
    private val viewModel: HomeViewModel,
    private val context: Context,
): (PostUiModel, Int?) -> Unit {
    override fun invoke(postToShare: PostUiModel, pictureIndex: Int?) {
        viewModel.onSharePost(context, postToShare, pictureIndex)
    }
}

internal suspend fun HomeViewModel.sharePostAction(
    post: PostUiModel,
    context: Context,
    selectedImageIndex: Int?
) {
    // Avatar story is checked before avatar; both branches build the same params, with a null
    // index meaning avatar 0, and differ only in the logged event name.
    if (post.isAvatarStory()) {
        eventLoggingHelper.logButtonClick(context, "Avatar_Story_Cell_Share_Button")
        shareAvatarUseCase.share(ShareAvatarUseCase.Params(
            context,
            avatarId = post.postId,
            prompt = post.prompt,
            avatarIndex = selectedImageIndex ?: 0
        ))
    } else if (post.isAvatar()) {
        eventLoggingHelper.logButtonClick(context, "Avatar_Portrait_Cell_Share_Button")
        shareAvatarUseCase.share(
            ShareAvatarUseCase.Params(
                context,
                avatarId = post.postId,
                prompt = post.prompt,
                avatarIndex = selectedImageIndex ?: 0,
            )
        )
    } else if (post.isStory()) {
        eventLoggingHelper.logButtonClick(context, "Story_Cell_Share_Button")
        onSelectContentForSharePost()
    } else {
        eventLoggingHelper.logButtonClick(context, "Post_Cell_Share_Button")
        shareImageUseCase.share(
            ShareImageUseCase.Params(
                context,
                postId = post.postId,
                prompt = post.prompt,
                imageUrl = post.imageUrl,
                highImageUrl = post.highResImageUrl
            )
        )
    }
}
