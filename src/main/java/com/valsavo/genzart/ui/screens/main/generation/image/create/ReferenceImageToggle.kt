/*
 * A Boolean callback that first reports the add-reference click through the view model, then
 * passes the given premium flag on to onReferenceImage.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import android.content.Context

@Suppress("FunctionName")
internal class ReferenceImageToggle(
    private val viewModel: CreateScreenViewModel,
    private val context: Context,
    private val onReferenceImage: (isPremium: Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(isPremium: Boolean) {
        viewModel.sendButtonClickEvent(
            context,
            buttonName = "Image_Generator_Add_Reference_Button"
        )
        // The flag comes from each call's argument, unlike ReferenceImageAction, which stores it
        // once.
        onReferenceImage(isPremium)
    }
}
