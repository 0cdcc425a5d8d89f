/*
 * Forwards a style name and its nullable Boolean unchanged to selectStyle, so a null value reaches
 * the view model as null.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

@Suppress("FunctionName")
internal class StyleSelectedRef(
    private val viewModel: CreateScreenViewModel,
) : (String, Boolean?) -> Unit {

    override fun invoke(style: String, value: Boolean?) {
        viewModel.selectStyle(style, value)
    }
}
