/*
 * Forwards a no-argument callback to the view model's dismissUsernameSuggestionDialog method.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

class DismissUsernameSuggestionAction(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dismissUsernameSuggestionDialog()
    }
}
