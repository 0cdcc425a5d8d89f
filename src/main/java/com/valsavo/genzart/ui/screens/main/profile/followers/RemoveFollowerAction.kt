/*
 * Passes the given follower to FollowersViewModel.removeFollower, matching the type of
 * FollowersListContent's onDelete parameter.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowerUiModel

class RemoveFollowerAction(
    private val viewModel: FollowersViewModel
): (FollowerUiModel) -> Unit {

    override fun invoke(follower: FollowerUiModel) {
        viewModel.removeFollower(follower)
    }
}
