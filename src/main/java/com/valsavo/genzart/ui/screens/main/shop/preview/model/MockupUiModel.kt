/*
 * Holds a mockup's title, size and price for display.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview.model

data class MockupUiModel(
    val title: String,
    val size: String,
    val price: Double,
)
