/*
 * Adapts the view model's clearState call into a plain no-argument callback.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

class ClearStateAction(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() = viewModel.clearState()
}
