/*
 * Back-arrow handler that logs a button-click event through the view model, then runs the supplied
 * back callback.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.content.Context

internal class BackArrowAction(
    private val viewModel: OtherProfileViewModel,
    private val context: Context,
    private val onBackArrowPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonClickEvent(context, "Other_Profile_Back_Button")
        onBackArrowPressed()
    }
}
