/*
 * Unfollow-button handler that logs its own click event, then calls the same follow-state toggle
 * that FollowAction uses.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.content.Context

internal class UnfollowAction(
    private val viewModel: OtherProfileViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonClickEvent(context, "Other_Profile_Unfollow_Button")
        viewModel.changeFollowState()
    }
}
