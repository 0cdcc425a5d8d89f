/*
 * Followers handler that logs a screen-view event, not a button click, through the view model,
 * then runs the supplied followers callback.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.content.Context

internal class FollowersClickAction(
    private val viewModel: OtherProfileViewModel,
    private val context: Context,
    private val onFollowersClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.sendScreenViewEvent(context, "Other_Profile_Followers_Button")
        onFollowersClicked()
    }
}
