/*
 * A zero-argument callback that calls HomeViewModel.clearState wherever a () -> Unit is expected.
 */
package com.valsavo.genzart.ui.screens.main.home

class ClearStateAction(
    private val viewModel: HomeViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.clearState()
    }
}
