/*
 * Forwards a picked style and its nullable selected flag to the view model.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

private fun SelectStyleFunction(viewModel: RealtimeImageStyleSelectionViewModel, style: String, selected: Boolean?) {
    viewModel.selectStyle(style, selected)
}
