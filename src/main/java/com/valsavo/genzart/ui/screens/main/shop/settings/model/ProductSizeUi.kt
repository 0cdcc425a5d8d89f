/*
 * Holds one size option, identified by its type string, with an observable selected flag that
 * select sets.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.model

import com.valsavo.genzart.base.extensions.postValue
import kotlinx.coroutines.flow.MutableStateFlow

data class ProductSizeUi(
    val type: String,
    val selected: MutableStateFlow<Boolean> = MutableStateFlow(false),
) {
    fun select(value: Boolean) {
        selected.postValue(value)
    }
}
