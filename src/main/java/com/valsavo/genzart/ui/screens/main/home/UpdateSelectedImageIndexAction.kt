/*
 * Writes the given index, null included, into the caller-owned MutableState so Compose readers see
 * the change.
 */
package com.valsavo.genzart.ui.screens.main.home

import androidx.compose.runtime.MutableState

class UpdateSelectedImageIndexAction(
    private val selectedImageIndex: MutableState<Int?>
): (Int?) -> Unit {
    override fun invoke(index: Int?) {
        selectedImageIndex.value = index
    }
}
