/*
 * Reads the app's custom typography from the current composition local.
 */
package com.valsavo.genzart.ui.theme

import androidx.compose.runtime.Composable

object AppTheme {
    val typography: AppTypography
        @Composable
        get() = localAppTypography.current
}
