/*
 * Supplies one composable that draws the upscale icon with the secondary button tint and a
 * localized upscale label.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.braralix.genzart.R

internal object ComposableSingletons_ActionKt {
  /**
   * Created once with the object, so every caller reuses this same lambda instance.
   */
  internal val lambda_1: @Composable () -> Unit = {
      Icon(
        painter = painterResource(R.drawable.ic_upscale),
        contentDescription = stringResource(R.string.picture_upscale),
        tint = colorResource(R.color.button_secondary),
      )
  }
}
