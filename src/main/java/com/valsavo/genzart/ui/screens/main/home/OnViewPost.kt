/*
 * Reports a post as viewed, flagging story collections; a null post does nothing.
 */
package com.valsavo.genzart.ui.screens.main.home

import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

suspend fun onViewPost(
    post: PostUiModel?,
    viewModel: HomeViewModel
) {
    if (post != null) {
        viewModel.viewPostUseCase.check(post.postId, post.isStoryCollection())
    }
}
