/*
 * Supplies one composable that draws the close icon at a fixed 24 dp size, tinted with the
 * secondary button color and labeled with the localized close text.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

internal object ComposableSingletons_MockupPreviewHeaderKt {
  /**
   * The explicit size modifier sets the icon's size instead of taking it from the drawable's
   * intrinsic size.
   */
  internal val lambda_1: @Composable () -> Unit = {
      Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.picture_close),
        modifier = Modifier.size(24.dp),
        tint = colorResource(R.color.button_secondary),
      )
  }
}
