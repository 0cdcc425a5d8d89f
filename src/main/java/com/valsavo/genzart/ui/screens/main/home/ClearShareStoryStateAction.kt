/*
 * A zero-argument callback that forwards to HomeViewModel.onClearShareStoryState wherever a () ->
 * Unit is expected.
 */
package com.valsavo.genzart.ui.screens.main.home

class ClearShareStoryStateAction(
    private val viewModel: HomeViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onClearShareStoryState()
    }
}
