/*
 * Handles a follow tap on a follower row by first logging a click event, then asking
 * FollowersViewModel to change that follower's follow state.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import android.content.Context

import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowerUiModel

class FollowClickAction(
    private val viewModel: FollowersViewModel,
    private val context: Context
): (FollowerUiModel) -> Unit {
    override fun invoke(it: FollowerUiModel) {
        viewModel.sendButtonClickEvent(context, "Followers_Follow_Button")
        viewModel.changeFollowState(it)
    }
}
