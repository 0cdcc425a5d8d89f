/*
 * Flag-button handler that logs the click, then asks the view model to flag the viewed profile.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.content.Context

internal class FlagProfileAction(
    private val viewModel: OtherProfileViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonClickEvent(context, "Other_Profile_Flag_Button")
        viewModel.flagProfile()
    }
}
