/*
 * A no-argument callback that reports the create-button click and then starts generation through
 * the view model's onGeneration.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import android.content.Context

@Suppress("FunctionName")
internal class CreateGenerationAction(
    private val viewModel: CreateScreenViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // The click event is sent before onGeneration, so it has already gone out even if
        // onGeneration throws.
        viewModel.sendButtonClickEvent(context, buttonName = "Image_Generator_Create_Button")
        viewModel.onGeneration()
    }
}
