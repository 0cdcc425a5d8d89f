/*
 * Shows one mockup variant inside a parent column. While the item is null, it shows a centered
 * spinner as the loading state. Once the item is present, it loads the item's image by URL and
 * shows a caption below it. The inner column fills the parent's leftover height through weight,
 * and the image in turn takes whatever height the caption leaves.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.shop.preview.model.MockupVariantUiModel
import com.valsavo.genzart.ui.theme.AppTheme

/**
 * The ColumnScope receiver is needed because both the outer column and the image use weight, which
 * only exists in a column scope.
 */
@Composable
fun ColumnScope.MockupPreviewUi(
    item: MockupVariantUiModel?,
    title: String?,
    size: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        if (item != null) {
            // The image's weight(1f) lets it shrink to fit, so the fixed-height caption stays on
            // screen; ContentScale.Fit keeps the whole mockup visible without cropping.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.url)
                    .build(),
                contentDescription = item.url,
                modifier = Modifier
                    .padding(top = 16.dp, start = 30.dp, end = 30.dp)
                    .fillMaxWidth()
                    .weight(1f),
                contentScale = ContentScale.Fit
            )

            // The caption joins title and size with " / ": "Poster" with "A3" gives "Poster / A3",
            // an empty or null size gives "Poster", and a null title with "A3" gives " / A3".
            Text(
                text = if (size.isNullOrEmpty()) {
                    title ?: ""
                } else "${title ?: ""} / $size",
                modifier = Modifier
                    .padding(start = 30.dp, top = 15.dp, end = 30.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                color = colorResource(id = R.color.selected_text),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.basicText,
            )
        } else {
            // The spinner is centered by the outer column's Arrangement.Center and
            // CenterHorizontally, because it is the only child there.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = colorResource(id = R.color.selected_text),
                strokeWidth = 2.dp
            )
        }
    }
}
