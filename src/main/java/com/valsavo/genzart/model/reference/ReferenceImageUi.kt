/*
 * Holds a reference image for the UI. Strength (default 0.5) and selection (default false) live in
 * state flows so views can observe their changes, while id, path, size and date stay fixed.
 */
package com.valsavo.genzart.model.reference

import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class ReferenceImageUi(
    val id: String,
    val path: String,
    val strength: MutableStateFlow<Float> = MutableStateFlow(0.5f),
    val userId: String,
    val creationDate: Date,
    val height: Int,
    val width: Int,
    private val _selected: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val selected: StateFlow<Boolean> = _selected
) {
    val strengthValue get() = strength.value
    val isSelected get() = _selected.value
    fun select(value: Boolean) {
        // Only this class writes the private flow; everyone else reads it through selected or
        // isSelected.
        _selected.value = value
    }
}
