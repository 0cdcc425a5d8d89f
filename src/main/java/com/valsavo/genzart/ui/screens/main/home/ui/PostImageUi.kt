package com.valsavo.genzart.ui.screens.main.home.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * A post's picture, fitted into the modifier's bounds. onClick receives the loaded bitmap once the
 * image has arrived (the home screen blurs it for the background).
 */
@Composable
fun PostImageUi(
    modifier: Modifier = Modifier,
    url: String,
    onClick: (Bitmap) -> Unit,
) {
    // onClick fires from onSuccess, on each successful load, never on a tap. allowHardware(false)
    // keeps the bitmap's pixels readable.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .allowHardware(false)
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        onSuccess = { onClick(it.result.drawable.toBitmap()) }
    )
}
