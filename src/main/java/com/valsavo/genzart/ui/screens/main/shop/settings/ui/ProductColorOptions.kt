/*
 * Shows a product's colour choices as a label over a row of rounded chips that scrolls sideways,
 * and shows nothing when there are no colours. Each chip reads its own selected flow to pick its
 * colours and passes taps to the caller through onSelect. No selection state changes here; a chip
 * redraws only after the caller updates that chip's selected flow.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductColorUi
import com.valsavo.genzart.ui.theme.AppTheme

import com.braralix.genzart.R

@Composable
private fun ColorItem(ui: ProductColorUi, onSelect: (ProductColorUi) -> Unit) {
    // Starts at false, so a chip draws unselected until its flow emits a value.
    val isSelected by ui.selected.collectAsState(false)
    val shape = RoundedCornerShape(12.dp)
    // Selected and unselected chips swap fill and outline in the same resource colour, and both
    // keep the same 2dp border width, so chip size never changes.
    val backgroundColor = if (isSelected) colorResource(R.color.selected_ratio_background)
    else Color.Transparent
    val borderColor = if (isSelected) Color.Transparent
    else colorResource(R.color.selected_ratio_background)
    // Clip comes before clickable so the touch ripple stays inside the rounded shape.
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .defaultMinSize(minHeight = 36.dp)
            .clip(shape)
            .background(color = backgroundColor, shape = shape)
            .border(width = 2.dp, color = borderColor, shape = shape)
            .clickable { onSelect(ui) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour swatch; a null colour gives a transparent circle where only its 1dp outline
        // shows.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .size(18.dp)
                .background(
                    color = ui.color ?: Color.Transparent,
                    shape = CircleShape
                )
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.border_color_item),
                    shape = CircleShape
                )
        )
        // Text colour follows the same selected flag as the chip's fill.
        val color = if (isSelected) colorResource(R.color.selected_text)
        else colorResource(R.color.unselected_text)
        Text(
            modifier = Modifier.padding(start = 6.dp, end = 8.dp, top = 2.dp),
            text = ui.title,
            color = color,
            style = AppTheme.typography.basicText
        )
    }
}

@Composable
fun ProductColorOptions(
    colors: Set<ProductColorUi>,
    onSelect: (ProductColorUi) -> Unit
) {
    // An empty set skips the whole block, so the label does not appear either.
    if (colors.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProductOptionLabel(
                modifier = Modifier.padding(start = 16.dp),
                label = stringResource(R.string.text_product_color)
            )
            // Horizontal scroll lets any number of chips run past the screen edge, and the
            // remembered state keeps the scroll position across recompositions.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 12dp spacer plus each chip's 4dp side padding gives a 16dp inset, which
                // lines the first chip up with the label's 16dp start padding.
                Spacer(Modifier.width(12.dp))
                // Chips appear in the set's iteration order.
                colors.forEach { color ->
                    ColorItem(
                        ui = color,
                        onSelect = onSelect
                    )
                }
                // Gives the last chip the same 16dp inset at the end of the row.
                Spacer(Modifier.width(12.dp))
            }
        }
    }
}
