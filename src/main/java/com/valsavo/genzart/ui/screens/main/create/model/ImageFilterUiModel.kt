/*
 * Describes one selectable image filter whose checked flag sits in an observable, mutable state
 * flow.
 */
package com.valsavo.genzart.ui.screens.main.create.model

import kotlinx.coroutines.flow.MutableStateFlow

data class ImageFilterUiModel(
    val id: String,
    val imageUrl: String?,
    val name: String,
    val checked: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val code: Int,
) {
    fun checked(value: Boolean) {
        checked.value = value
    }

    /**
     * Reads the flag's current value without collecting the flow.
     */
    val isChecked: Boolean
        get() = checked.value
}
