/*
 * Callback that resets the profile view model's state when invoked.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

internal class ClearStateAction(
    private val viewModel: OtherProfileViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearState()
    }
}
