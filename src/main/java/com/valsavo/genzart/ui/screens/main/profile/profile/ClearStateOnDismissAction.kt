/*
 * Exposes ProfileViewModel.clearState as a no-argument callback, with the same effect as
 * ClearStateAction.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

class ClearStateOnDismissAction(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.clearState()
}
