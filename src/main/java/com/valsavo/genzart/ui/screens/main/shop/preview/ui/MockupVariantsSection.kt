/*
 * Renders a titled horizontal strip of mockup variant thumbnails, each loaded from its url with
 * Coil, and highlights the selected one. MockupVariantsSection runs inside a Column, places the
 * title and a LazyRow, and hands each variant to MockupVariantItem. Each item reads its own
 * selected flow and reports taps through onSelect. No selection state is kept here, so the
 * highlight only moves when the caller updates those flows.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.valsavo.genzart.ui.screens.main.shop.preview.model.MockupVariantUiModel
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

@Composable
private fun MockupVariantItem(model: MockupVariantUiModel, onSelect: (MockupVariantUiModel) -> Unit) {
    // Until the flow emits, the item draws as unselected because the initial value is false.
    val isSelected by model.selected.collectAsState(initial = false)

    // Selected items get a themed fill, and others get a transparent one so the thumbnail stands
    // alone.
    val backgroundColor =
        if (isSelected) colorResource(R.color.selected_ratio_background) else Color.Transparent

    // The fixed 64 by 66 dp tile with 6 dp side padding gives each slot 76 dp of row width. The
    // clip keeps the tap ripple inside the same rounded shape as the background.
    Box(
        modifier = Modifier
            .padding(horizontal = 6.dp)
            .width(64.dp)
            .height(66.dp)
            .clip(shape = RoundedCornerShape(6.dp))
            .background(color = backgroundColor, shape = RoundedCornerShape(6.dp))
            .clickable { onSelect(model) },
        contentAlignment = Alignment.Center
    ) {
        // The 7 dp inner padding leaves the image about 50 by 52 dp, and Fit scales it without
        // cropping.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(model.url)
                .build(),
            contentDescription = model.url,
            modifier = Modifier
                .padding(7.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}


/**
 * Declared on ColumnScope so the row can centre itself horizontally within the enclosing Column.
 */
@Composable
fun ColumnScope.MockupVariantsSection(
    variants: List<MockupVariantUiModel>,
    onSelect: (MockupVariantUiModel) -> Unit,
) {
    Text(
        text = stringResource(R.string.text_product_print_place),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = colorResource(R.color.subtitle),
        style = AppTheme.typography.subTitle
    )
    // With wrapContentWidth, a short list is centred, while a longer one scrolls between the 16 dp
    // edge paddings.
    LazyRow(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 11.dp)
            .wrapContentWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // Keying by url keeps each item's state attached to its variant when the list changes, so
        // urls must be unique within the list.
        items(variants, key = { it.url }) { item ->
            MockupVariantItem(item, onSelect)
        }
    }
}
