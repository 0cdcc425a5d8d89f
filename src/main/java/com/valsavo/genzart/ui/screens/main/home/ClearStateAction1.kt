/*
 * Wraps the view model's clearState as a no-argument function object.
 */
package com.valsavo.genzart.ui.screens.main.home

internal class ClearStateAction1(private val viewModel: HomeViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.clearState()
    }
}
