/*
 * Holds one color option for a product. Its selected flag lives in an observable state flow, and
 * select sets that flag through the postValue extension.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.model

import androidx.compose.ui.graphics.Color
import com.valsavo.genzart.base.extensions.postValue
import kotlinx.coroutines.flow.MutableStateFlow

data class ProductColorUi(
    val title: String,
    val value: String,
    val color: Color?,
    val selected: MutableStateFlow<Boolean> = MutableStateFlow(false),
) {
    fun select(value: Boolean) {
        selected.postValue(value)
    }
}
