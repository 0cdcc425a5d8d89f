/*
 * A one-argument callback that forwards each chosen Ratio unchanged to the view model's
 * selectRatio, so a composable can take a plain function type.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import com.valsavo.genzart.ui.screens.main.generation.image.create.model.Ratio

@Suppress("FunctionName")
internal class RatioSelectedRef(
    private val viewModel: CreateScreenViewModel,
) : (Ratio) -> Unit {

    override fun invoke(ratio: Ratio) {
        viewModel.selectRatio(ratio)
    }
}
