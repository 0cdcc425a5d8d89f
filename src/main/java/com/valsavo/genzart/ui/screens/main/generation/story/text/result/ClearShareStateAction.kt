/*
 * Exposes the view model's clearShareState as a no-argument function value that callers can
 * invoke.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

class ClearShareStateAction(private val viewModel: RealtimeImageResultViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearShareState()
    }
}
