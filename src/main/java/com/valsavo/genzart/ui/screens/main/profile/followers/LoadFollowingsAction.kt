/*
 * Zero-argument callback that starts loading followings through FollowersViewModel.loadFollowings.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

class LoadFollowingsAction(
    private val viewModel: FollowersViewModel
): () -> Unit {

    override fun invoke() {
        viewModel.loadFollowings()
    }
}
