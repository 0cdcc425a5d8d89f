/*
 * Loading slot for a Coil subcompose image: it shows a white spinner in the image's place while
 * the picture loads.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.album

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.AlbumLoadingIndicator(state: AsyncImagePainter.State.Loading) {
    // fillMaxSize makes the spinner as large as the image slot, so its size follows the cell that
    // hosts it.
    CircularProgressIndicator(
        modifier = Modifier.fillMaxSize(),
        color = Color.White,
        strokeWidth = 3.dp
    )
}
