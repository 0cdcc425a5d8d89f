/*
 * Draws a centred row of rounded chips, one for each measurement type, and highlights the one
 * equal to the caller's selected type. The composables keep no state of their own. A tap only
 * passes that chip's type to `onSelect`, and the caller must recompose with a new
 * `selectedMeasurement` for the highlight to move.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.model.product.size.ProductMeasurementType
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
private fun MeasurementItem(
    type: ProductMeasurementType,
    selected: Boolean,
    onSelect: (ProductMeasurementType) -> Unit,
) {
    // The same colour fills a selected chip and outlines an unselected one, while the other slot
    // stays transparent, so the chip's size does not change when it is selected. Padding comes
    // before `clickable`, so the 4dp side gaps do not respond to taps.
    val itemModifier = Modifier
        .padding(horizontal = 4.dp, vertical = 0.dp)
        .defaultMinSize(minHeight = 36.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(
            color = if (selected) colorResource(R.color.selected_ratio_background) else Color.Transparent,
            shape = RoundedCornerShape(12.dp)
        )
        .border(
            width = 2.dp,
            color = if (!selected) colorResource(R.color.selected_ratio_background) else Color.Transparent,
            shape = RoundedCornerShape(12.dp)
        )
        .clickable { onSelect(type) }

    Box(
        modifier = itemModifier,
        contentAlignment = Alignment.Center
    ) {
        // The extra 2dp of top padding shifts the text slightly down inside the chip's 36dp
        // minimum height.
        Text(
            modifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 8.dp),
            text = stringResource(type.titleId),
            style = AppTheme.typography.basicText,
            color = if (selected) colorResource(R.color.selected_text) else colorResource(R.color.unselected_text),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun SizeGuideDialogMeasurements(
    measurements: Set<ProductMeasurementType>,
    selectedMeasurement: ProductMeasurementType,
    onSelect: (ProductMeasurementType) -> Unit,
) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {

        // Chips follow the set's iteration order. An empty set gives an empty row. If the selected
        // type is not in the set, no chip is highlighted.
        measurements.forEach { measurement ->
            MeasurementItem(
                type = measurement,
                selected = measurement == selectedMeasurement,
                onSelect = onSelect
            )
        }

    }
}
