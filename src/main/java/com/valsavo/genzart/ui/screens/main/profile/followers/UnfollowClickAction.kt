/*
 * Handles an unfollow tap by logging a click event under its own unfollow name, then passing the
 * follower to the same changeFollowState call that following uses.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import android.content.Context

import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowerUiModel

class UnfollowClickAction(
    private val viewModel: FollowersViewModel,
    private val context: Context
): (FollowerUiModel) -> Unit {
    override fun invoke(it: FollowerUiModel) {
        viewModel.sendButtonClickEvent(context, "Followers_Unfollow_Button")
        viewModel.changeFollowState(it)
    }
}
