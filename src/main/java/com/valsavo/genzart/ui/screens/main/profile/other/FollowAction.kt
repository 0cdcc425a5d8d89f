/*
 * Follow-button handler that logs the click, then asks the view model to toggle the follow state.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.content.Context

internal class FollowAction(
    private val viewModel: OtherProfileViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonClickEvent(context, "Other_Profile_Follow_Button")
        viewModel.changeFollowState()
    }
}
