/*
 * Filter list item whose selection sits in a MutableStateFlow that observers can collect.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create.model

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * copy() keeps the same checked flow, so checking a copy also checks the original.
 */
data class ImageFilterUiModel(
    val id: String,
    val imageUrl: String?,
    val isPremium: Boolean?,
    val name: String,
    val checked: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val code: Int,
    val isRealtime: Boolean = false,
    val useForAvatar: Boolean = false,
) {
    fun checked(value: Boolean) {
        checked.value = value
    }

    val isChecked: Boolean
        get() = checked.value
}
