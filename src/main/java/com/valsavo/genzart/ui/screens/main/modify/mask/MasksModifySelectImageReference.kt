/*
 * Exposes the view model's onSelectImage as a plain (Int) -> Unit callback.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask

@Suppress("FunctionName")
internal fun MasksModifySelectImageReference(viewModel: MasksModifyViewModel): (Int) -> Unit =
    viewModel::onSelectImage
