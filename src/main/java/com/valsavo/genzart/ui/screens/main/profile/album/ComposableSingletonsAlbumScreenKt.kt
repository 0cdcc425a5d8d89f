/*
 * Holds one shared composable lambda for the loading slot of Coil's SubcomposeAsyncImage, which
 * draws a white circular spinner with a 3 dp stroke that fills its bounds. Because the lambda
 * lives in a singleton object, every caller reuses the same instance and none of them creates a
 * new one.
 */
package com.valsavo.genzart.ui.screens.main.profile.album

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object ComposableSingletonsAlbumScreenKt {
   // Placeholder shown while an album image is loading
   internal var lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
      CircularProgressIndicator(
         modifier = Modifier.fillMaxSize(),
         color = Color.White,
         strokeWidth = 3.dp
      )
   }
}
