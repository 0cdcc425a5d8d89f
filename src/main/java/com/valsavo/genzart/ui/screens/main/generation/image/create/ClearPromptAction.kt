/*
 * A no-argument callback that only passes a fixed button name and the held context to the view
 * model's sendButtonClickEvent; nothing here empties the prompt text itself.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import android.content.Context

@Suppress("FunctionName")
internal class ClearPromptAction(
    private val viewModel: CreateScreenViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        viewModel.sendButtonClickEvent(
            context,
            buttonName = "Image_Generator_Clear_Button"
        )
    }
}
