/*
 * Followings handler that logs a screen-view event, not a button click, through the view model,
 * then runs the supplied followings callback.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.content.Context

internal class FollowingsClickAction(
    private val viewModel: OtherProfileViewModel,
    private val context: Context,
    private val onFollowingsClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.sendScreenViewEvent(context, "Other_Profile_Followings_Button")
        onFollowingsClicked()
    }
}
