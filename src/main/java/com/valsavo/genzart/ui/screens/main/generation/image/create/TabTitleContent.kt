/*
 * When invoked, renders a tab title with the theme's basicBold text style. The title is set at
 * construction and cannot change afterwards.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.valsavo.genzart.ui.theme.AppTheme

@Suppress("FunctionName")
internal class TabTitleContent(
    private val title: String,
) {

    @Composable
    operator fun invoke() {
        Text(text = title, style = AppTheme.typography.basicBold)
    }
}
