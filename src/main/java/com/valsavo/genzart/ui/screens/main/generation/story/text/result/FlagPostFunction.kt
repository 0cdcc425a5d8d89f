/*
 * Adapter that exposes the view model's flagPost call as a no-argument function.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

class FlagPostFunction(
    private val viewModel: RealtimeImageResultViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.flagPost()
    }
}
