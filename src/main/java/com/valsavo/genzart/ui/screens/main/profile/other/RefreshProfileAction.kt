/*
 * Callback that triggers the view model's profile refresh when invoked.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

internal class RefreshProfileAction(
    private val viewModel: OtherProfileViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshProfile()
    }
}
