package com.valsavo.genzart.ui.screens.main.generation.story.text

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.braralix.genzart.R

// Loading slot content shown while the generated photo is being fetched.
internal val realtimePhotoLoadingIndicator: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
  CircularProgressIndicator(
    modifier = Modifier.then(
      Modifier.size(60.dp)
        .aspectRatio(1f)
        .align(alignment = Alignment.Center)
    ),
    color = colorResource(id = R.color.teal_700),
    strokeWidth = 10.dp,
  )
}
