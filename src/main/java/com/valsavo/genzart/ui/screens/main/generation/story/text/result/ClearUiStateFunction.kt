/*
 * Adapter that exposes the view model's clearUiState call as a no-argument function.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

class ClearUiStateFunction(
    private val viewModel: RealtimeImageResultViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearUiState()
    }
}
