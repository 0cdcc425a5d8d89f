/*
 * Shows a product's option pickers below a fixed-height gradient strip and fills the parent
 * column's leftover height. The caller owns the quantity and the selection state; user actions go
 * back through the callbacks passed in.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductColorUi
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductUi

/**
 * Needs a ColumnScope receiver because weight is only available to children of a Column.
 */
@Composable
fun ColumnScope.SettingsProductOptions(
    ui: ProductUi?,
    quantity: Int,
    onUpQuantity: () -> Unit,
    onDownQuantity: () -> Unit,
    onSelectSize: (String) -> Unit,
    onSelectColor: (ProductColorUi) -> Unit
) {
    // With weight(1f), this box gets whatever height the parent column has left after its other
    // children are measured.
    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
        // Declared before the Column, so the Box draws it underneath; the scrolling options pass
        // over the top 62dp of the strip.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .background(brush = Brush.verticalGradient(listOf(colorResource(R.color.bg_gradient_divider_start), colorResource(R.color.bg_gradient_divider_end))))
        )
        // When ui is null, only the gradient strip is shown.
        ui?.let { safeUi ->
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                // A product without sizes skips this section, along with its measurements and
                // images.
                safeUi.sizes?.let { sizes ->
                    ProductSizeOptions(sizes, safeUi.measurements, safeUi.imageSizes, onSelect = onSelectSize)
                }
                safeUi.colors?.let { colors ->
                    ProductColorOptions(colors, onSelect = onSelectColor)
                }
                // Shown for every non-null product, whatever sizes or colors it has.
                ProductQuantityOptions(quantity, onUp = onUpQuantity, onDown = onDownQuantity)
            }
        }
    }
}
