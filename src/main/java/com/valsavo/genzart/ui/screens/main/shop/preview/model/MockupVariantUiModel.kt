/*
 * Represents one mockup variant, identified by URL. Each variant carries its own observable
 * selection flag, which select writes through postValue.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview.model

import com.valsavo.genzart.base.extensions.postValue
import kotlinx.coroutines.flow.MutableStateFlow

data class MockupVariantUiModel(
    val url: String,
    val selected: MutableStateFlow<Boolean> = MutableStateFlow(false),
) {
    fun select(value: Boolean) {
        selected.postValue(value)
    }
}
