/*
 * Handles a like tap on a feed cell. It records whether the post is liked, calls onChangingLike,
 * logs a click labelled by post kind, then switches the like through the avatar or post use case.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

suspend fun onSwitchLike(
    post: PostUiModel,
    viewModel: HomeViewModel,
    context: Context
) {
    // Read before onChangingLike so the use case gets the state from before the tap.
    val oldLikeState = post.likeState.value is PostUiModel.LikeState.Liked
    post.onChangingLike()

    when {
        // Checked before isAvatar; both branches use likeAvatarUseCase but log different labels.
        post.isAvatarStory() -> {
            viewModel.eventLoggingHelper.logButtonClick(context, "Avatar_Story_Cell_Like_Button")
            viewModel.likeAvatarUseCase.switch(post.postId, oldLikeState)
        }
        post.isAvatar() -> {
            viewModel.eventLoggingHelper.logButtonClick(context, "Avatar_Portrait_Cell_Like_Button")
            viewModel.likeAvatarUseCase.switch(post.postId, oldLikeState)
        }
        post.isStoryCollection() -> {
            viewModel.eventLoggingHelper.logButtonClick(context, "Story_Cell_Like_Button")
            viewModel.likePostUseCase.switch(post.postId, oldLikeState, isStory = true)
        }
        else -> {
            viewModel.eventLoggingHelper.logButtonClick(context, "Post_Cell_Like_Button")
            viewModel.likePostUseCase.switch(post.postId, oldLikeState, isStory = false)
        }
    }
}
