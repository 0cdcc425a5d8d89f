/*
 * Wraps content in the app theme. It turns off overscroll effects, publishes the custom typography
 * set, then builds a Material 3 theme whose colors come from the current context's XML theme.
 */
package com.valsavo.genzart.ui.theme

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import com.google.accompanist.themeadapter.material3.createMdc3Theme

/**
 * Providing null for overscroll removes the stretch or glow effect from scrollables inside
 * content.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GenZArtTheme(
    content: @Composable () -> Unit
) = CompositionLocalProvider(
    LocalOverscrollConfiguration provides null,
    localAppTypography provides appTypography
) {
    // Only the color scheme is taken from the XML theme; typography and shapes are not read.
    val (colorScheme) = createMdc3Theme(
        context = LocalContext.current,
        layoutDirection = LocalLayoutDirection.current,
        readTypography = false,
        readShapes = false
    )
    // If the XML theme yields no color scheme, the outer MaterialTheme's scheme is kept.
    MaterialTheme(
        colorScheme = colorScheme ?: MaterialTheme.colorScheme,
        typography = themeTypography,
        content = content
    )
}
