/*
 * Renders a labelled row of size chips that scrolls sideways and, when measurement tables exist, a
 * button that opens a size guide dialog. ProductSizeOptions draws the label row and the chip row,
 * and keeps a remembered flag that the guide button sets and the dialog's dismiss callback clears.
 * Each SizeItem reads its selected flag from the size's own flow and reports a tap by passing the
 * size's type string to onSelect. This code only reads selection and never changes it.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.model.product.size.ProductMeasurementType
import com.valsavo.genzart.model.product.size.ProductTableSize
import com.valsavo.genzart.ui.screens.main.shop.settings.dialog.SizeGuideDialog
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductSizeUi
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

@Composable
fun ProductSizeOptions(
    sizes: List<ProductSizeUi>,
    measurements: Map<ProductMeasurementType, List<ProductTableSize>>,
    imageSizes: String?,
    onSelect: (String) -> Unit,
) {
    // An empty size list renders nothing at all, including the label, the guide button and the
    // dialog.
    if(sizes.isNotEmpty()) {
        // Remembered so the dialog stays open across recompositions; it is reset to closed
        // whenever this composable leaves composition.
        val sizeGuideVisibilityState = remember {
            mutableStateOf(false)
        }


        Column(Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The weight of 1 lets the label take the spare width, which pushes the guide
                // button to the row's end.
                ProductOptionLabel(
                    Modifier
                        .padding(start = 16.dp, top = 10.dp, bottom = 10.dp)
                        .weight(1f),
                    stringResource(R.string.text_product_size)
                )

                // The button appears only when at least one measurement type is present as a key,
                // even if its table list is empty.
                if (measurements.keys.isNotEmpty()) {
                    GuideButton(onClick = { sizeGuideVisibilityState.value = true })
                }
            }

            Row(modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.Top) {
                // Each chip adds 6dp of horizontal padding, so 10dp plus 6dp gives the first chip
                // a 16dp inset that lines up with the label's start padding.
                Spacer(modifier = Modifier.width(10.dp))
                sizes.forEach { size ->
                    SizeItem(
                        ui = size,
                        onClick = onSelect
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
        }

        // The dialog gets the same sizes, measurements and image sizes as this composable, and its
        // last argument closes it by clearing the flag.
        if(sizeGuideVisibilityState.value) {
            SizeGuideDialog(
                sizes,
                measurements,
                imageSizes,
                { sizeGuideVisibilityState.value = false }
            )
        }
    }
}

@Composable
private fun GuideButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        Modifier.padding(end = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.display_size_guide),
        )
    }
}

// Content of the size guide text button
private val guideButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.text_guide),
        style = AppTheme.typography.buttonText,
        color = colorResource(R.color.button_secondary)
    )
}

@Composable
private fun SizeItem(
    ui: ProductSizeUi,
    onClick: (String) -> Unit
) {
    // Until the flow first emits, the chip is drawn as unselected.
    val isSelected by ui.selected.collectAsState(false)
    val shape = RoundedCornerShape(12.dp)
    // A selected chip gets a filled background and a transparent border. An unselected chip gets a
    // clear background and a border in the same colour, so the 2dp outline space is always
    // reserved and the chip does not change size when toggled.
    val background = when (isSelected) {
        true -> colorResource(id = R.color.selected_ratio_background)
        else -> Color.Transparent
    }

    val border = when (isSelected) {
        true -> Color.Transparent
        else -> colorResource(id = R.color.selected_ratio_background)
    }


    // The clip comes before clickable, so the touch ripple stays inside the rounded shape. The
    // minimum size keeps chips with very short labels at least 41dp wide and 36dp tall.
    Box(
        Modifier
            .padding(horizontal = 6.dp)
            .defaultMinSize(
                minHeight = 36.dp,
                minWidth = 41.dp
            )
            .clip(shape)
            .background(color = background, shape = shape)
            .border(width = 2.dp, shape = shape, color = border)
            .clickable { onClick(ui.type) },
        contentAlignment = Alignment.Center
    ) {
        // The text colour follows the same selected flag as the background, so both change
        // together.
        val color = when (isSelected) {
            true -> colorResource(id = R.color.selected_text)
            else -> colorResource(id = R.color.unselected_text)
        }



        Text(
            text = ui.type,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 2.dp, start = 2.dp, end = 2.dp),
            color = color,
            style = AppTheme.typography.basicText
        )
    }
}
