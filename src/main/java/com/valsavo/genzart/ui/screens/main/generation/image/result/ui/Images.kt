/*
 * Two Coil-backed composables render an image URL: one fills its parent with a blurred, cropped
 * copy under a tinted overlay, the other fits the image inside a weighted column slot, preferring
 * a high-resolution URL.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.braralix.genzart.R
import com.valsavo.genzart.util.blur.BlurTransformation

/**
 * Emits the image and overlay as siblings with no container of its own, so they overlap only when
 * the caller's layout stacks them.
 */
@Composable
fun ResultBlurredImage(
    url: String,
) {
    val context = LocalContext.current

    AsyncImage(
        contentDescription = null,
        model = ImageRequest.Builder(context)
            .data(url)
            .transformations(BlurTransformation(context))
            .build(),
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxSize()
    )

    // Drawn after the image, this box paints the overlay colour on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.image_overlay))
    )
}

/**
 * As a ColumnScope extension it runs only inside a Column, where weight(1f) gives the box the
 * column's leftover height.
 */
@Composable
fun ColumnScope.ResultPicture(
    url: String,
    highResImageUrl: String?
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
    ) {
        AsyncImage(
            contentDescription = null,
            model = ImageRequest.Builder(LocalContext.current)
                .data(highResImageUrl ?: url)
                .build(),
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(all = 16.dp)
                .clip(RoundedCornerShape(16.dp))
        )
    }
}
