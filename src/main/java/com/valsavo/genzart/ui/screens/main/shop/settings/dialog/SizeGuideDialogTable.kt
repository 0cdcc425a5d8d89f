/*
 * Draws a size guide as a grid that scrolls both ways: a left column of size type labels, then one
 * column per measurement with a title and a value per row. Each column is laid out on its own and
 * placed side by side, so rows line up only by position and by cells having matching padding and
 * height. A divider sits above every data row.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.dialog

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.model.product.size.ProductTableSize
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductSizeUi
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun SizeGuideDialogTable(
    sizes: List<ProductSizeUi>,
    measurements: List<ProductTableSize>?
) {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp
    // The table never grows taller than the screen; it scrolls instead.
    val maxHeightDp by remember { mutableStateOf(screenHeightDp.dp) }
    // The outer column scrolls vertically, so rows past the height cap can still be reached.
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .sizeIn(maxHeight = maxHeightDp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // The row scrolls sideways, so the labels column scrolls away along with the measurement
        // columns.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SizeTypesColumn(
                sizes
            )
            // A null list shows only the labels column. Each measurement adds one column.
            measurements?.forEach {
                SizesColumn(
                    size = it
                )
            }
        }
    }
}

@Composable
private fun SizeTypesColumn(
    sizes: List<ProductSizeUi>
) {
    // IntrinsicSize.Min sizes the column to its widest child's minimum intrinsic width, so the
    // fillMaxWidth dividers match the text. For text that is the longest word, so a multi-word
    // type can wrap and make its row taller than the matching value cells.
    Column(
        modifier = Modifier.width(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The blank header gives this column a first cell as tall as the measurement titles, so
        // data rows start level.
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 6.dp),
            text = " ",
            style = AppTheme.typography.basicBold,
            color = colorResource(id = R.color.subtitle),
        )
        sizes.forEach {
            // The divider goes above each row, so none is drawn below the last one.
            TableDivider()
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 6.dp),
                text = it.type,
                style = AppTheme.typography.basicBold,
                color = colorResource(id = R.color.subtitle),
            )
        }
    }
}

@Composable
private fun SizesColumn(
    size: ProductTableSize
) {
    // IntrinsicSize.Max keeps each value on one line and lets the dividers span the widest one.
    Column(
        modifier = Modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 6.dp),
            text = size.title,
            style = AppTheme.typography.basicBold,
            color = colorResource(id = R.color.subtitle),
        )
        // Values pair with size labels by index only. For example, with 3 sizes and 2 values, this
        // column ends one row short.
        size.values.forEach {
            TableDivider()
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.8.dp, end = 16.dp, bottom = 6.dp),
                text = it.value,
                style = AppTheme.typography.basicText,
                color = colorResource(id = R.color.general_text),
            )
        }
    }
}

@Composable
private fun TableDivider() {
    // fillMaxWidth here takes the width that the parent column gets from its intrinsic sizing.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = colorResource(id = R.color.input_focused_border_color)
    )
}
