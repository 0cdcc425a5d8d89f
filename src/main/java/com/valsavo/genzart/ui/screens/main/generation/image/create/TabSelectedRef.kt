/*
 * Adapts the view model's onTabSelected to an (Int) -> Unit and passes each index through with no
 * range check.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

@Suppress("FunctionName")
internal class TabSelectedRef(
    private val viewModel: CreateScreenViewModel,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        viewModel.onTabSelected(index)
    }
}
