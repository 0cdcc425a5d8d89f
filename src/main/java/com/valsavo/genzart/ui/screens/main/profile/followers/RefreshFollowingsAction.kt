/*
 * Zero-argument callback that reloads followings through FollowersViewModel.refreshFollowings.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

class RefreshFollowingsAction(
    private val viewModel: FollowersViewModel
): () -> Unit {

    override fun invoke() {
        viewModel.refreshFollowings()
    }
}
