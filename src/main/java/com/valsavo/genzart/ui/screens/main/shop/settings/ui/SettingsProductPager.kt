/*
 * Compose pager that lays out the given products side by side and passes the product on the
 * current page to onSelectProduct whenever the page or the list changes.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductUi
import com.valsavo.genzart.ui.theme.AppTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

/**
 * One page per product, with its picture and name; the neighbours peek in at the sides.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SettingsProductPager(
    state: PagerState,
    list: List<ProductUi>,
    onSelectProduct: (ProductUi) -> Unit
) {
    // Reports the product on the current page, the first one included, so the options below always
    // belong to the product in view.
    LaunchedEffect(state.currentPage, list) {
        // getOrNull covers an empty list and a page index left past the end after the list
        // shrinks; in both cases nothing is reported.
        list.getOrNull(state.currentPage)?.let(onSelectProduct)
    }
    // With 72dp of content padding on each side, a 360dp wide pager shows a 216dp page; the square
    // image follows that width, and 16dp separates the pages.
    HorizontalPager(
        count = list.size,
        state = state,
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 72.dp),
        itemSpacing = 16.dp
    ) { page ->
        val product = list[page]
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Fit keeps the whole picture inside the square. Clip comes before background so the
            // bg_light fill behind any empty margins also gets rounded corners.
            AsyncImage(
                model = product.image,
                contentDescription = product.title,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(colorResource(R.color.bg_light))
            )
            Text(
                text = product.title,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                color = colorResource(R.color.selected_text),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.subTitle
            )
        }
    }
}
