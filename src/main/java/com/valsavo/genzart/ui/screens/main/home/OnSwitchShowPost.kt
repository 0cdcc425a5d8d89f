/*
 * Routes a show/hide toggle to the avatar or post use case with the current isShow value. Story
 * collections use the post use case with isStory set.
 */
package com.valsavo.genzart.ui.screens.main.home

import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

suspend fun onSwitchShowPost(
    post: PostUiModel,
    viewModel: HomeViewModel
) {
    when {
        post.isAvatar() -> viewModel.showAvatarUseCase.switch(post.postId, post.isShow.value)
        post.isStoryCollection() -> viewModel.showPostUseCase.switch(post.postId, post.isShow.value, isStory = true)
        else -> viewModel.showPostUseCase.switch(post.postId, post.isShow.value, isStory = false)
    }
}
