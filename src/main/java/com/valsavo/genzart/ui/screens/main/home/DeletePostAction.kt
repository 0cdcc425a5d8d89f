/*
 * Callback that hands the given post straight to HomeViewModel.onDeletePost, with no logging of
 * its own.
 */
package com.valsavo.genzart.ui.screens.main.home

import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class DeletePostAction(
    private val viewModel: HomeViewModel
): (PostUiModel) -> Unit {
    override fun invoke(post: PostUiModel) {
        viewModel.onDeletePost(post)
    }
}
