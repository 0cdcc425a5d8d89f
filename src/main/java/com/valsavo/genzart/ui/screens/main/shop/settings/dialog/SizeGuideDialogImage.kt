/*
 * Shows an optional square picture centred in a column, loaded from a URL with Coil on a white
 * rounded background.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.braralix.genzart.R

/**
 * Being an extension on ColumnScope gives access to align, so it can only be called inside a
 * Column.
 */
@Composable
fun ColumnScope.SizeGuideDialogImage(url: String?) {
    // A null URL emits nothing at all, so no padding or empty box takes space; an empty string
    // still draws the box.
    if (url != null) {
        // The width is half the column and aspectRatio(1f) makes the height equal, so a 300dp
        // column gives a 150dp by 150dp box.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(0.5f)
                .aspectRatio(1f)
                .align(Alignment.CenterHorizontally)
                .background(
                    colorResource(R.color.white), shape = RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // ContentScale.Fit keeps the whole image inside the square, leaving white background
            // on the shorter sides.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .build(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
