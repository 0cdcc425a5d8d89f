/*
 * A zero-argument callback that forwards to HomeViewModel.onClearDownloadStoryState wherever a ()
 * -> Unit is expected.
 */
package com.valsavo.genzart.ui.screens.main.home

class ClearDownloadStoryStateAction(
    private val viewModel: HomeViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onClearDownloadStoryState()
    }
}
