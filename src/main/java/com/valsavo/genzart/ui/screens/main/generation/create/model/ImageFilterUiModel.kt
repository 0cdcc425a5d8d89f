/*
 * Describes one selectable image filter whose checked state sits in a MutableStateFlow, so
 * collectors of that flow see each checked(value) call.
 */
package com.valsavo.genzart.ui.screens.main.generation.create.model

import kotlinx.coroutines.flow.MutableStateFlow

data class ImageFilterUiModel(
    val id: String,
    val imageUrl: String?,
    private val isPremium: Boolean?,
    val name: String,
    val checked: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val code: Int,
) {
    fun checked(value: Boolean) {
        checked.value = value
    }

    fun isChecked(): Boolean = checked.value

    /**
     * Returns the stored flag as it is, so null is passed on rather than read as false.
     */
    fun isPremium() = isPremium
}
