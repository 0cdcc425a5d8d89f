/*
 * Zero-argument callback that reloads followers through FollowersViewModel.refreshFollowers.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

class RefreshFollowersAction(
    private val viewModel: FollowersViewModel
): () -> Unit {

    override fun invoke() {
        viewModel.refreshFollowers()
    }
}
