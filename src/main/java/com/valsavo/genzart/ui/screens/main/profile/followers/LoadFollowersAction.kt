/*
 * Zero-argument callback that starts loading followers through FollowersViewModel.loadFollowers.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

class LoadFollowersAction(
    private val viewModel: FollowersViewModel
): () -> Unit {

    override fun invoke() {
        viewModel.loadFollowers()
    }
}
