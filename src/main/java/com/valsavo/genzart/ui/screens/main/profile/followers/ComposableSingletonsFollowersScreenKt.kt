/*
 * Holds three reusable composable lambdas for the followers screen as vals of one object, so every
 * use shares the same instance instead of building a new lambda.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.braralix.genzart.R

@Suppress("ClassName", "FunctionName")
internal object ComposableSingletonsFollowersScreenKt {
  /**
   * Draws a 1 dp divider in the inactive tab indicator color.
   */
  internal val lambda1: @Composable () -> Unit = {
    Divider(thickness = (1).dp, color = colorResource(R.color.tab_inactive_indicator_color))
  }

  /**
   * Takes LazyItemScope as its receiver, so it can serve as a lazy list item that adds 8 dp of
   * vertical spacing.
   */
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height((8).dp))
  }

  /**
   * Loading slot for a Coil subcompose image: a spinner sized to half the image box and centered
   * through the scope's align.
   */
  internal val lambda3: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    CircularProgressIndicator(modifier = Modifier.fillMaxSize(0.5f).align(Alignment.Center),
        color = colorResource(R.color.teal_700), strokeWidth = (4).dp)
  }
}
