/*
 * Callback handing the given post to HomeViewModel.onSwitchShowPost, with no logic of its own.
 */
package com.valsavo.genzart.ui.screens.main.home

import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class SwitchShowPostAction(
    private val viewModel: HomeViewModel
): (PostUiModel) -> Unit {
    override fun invoke(post: PostUiModel) {
        viewModel.onSwitchShowPost(post)
    }
}
