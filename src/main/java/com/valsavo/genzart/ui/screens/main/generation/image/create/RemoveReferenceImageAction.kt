/*
 * A no-argument callback that reports the remove-reference click and then asks the view model to
 * drop the reference image.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import android.content.Context

@Suppress("FunctionName")
internal class RemoveReferenceImageAction(
    private val viewModel: CreateScreenViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        viewModel.sendButtonClickEvent(
            context,
            buttonName = "Image_Generator_Remove_Reference_Button"
        )
        // Removal runs only after the click-event call has returned, so an exception there stops
        // the removal.
        viewModel.onRemoveReferenceImage()
    }
}
