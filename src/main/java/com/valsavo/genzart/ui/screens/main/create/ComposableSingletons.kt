/*
 * Holds one fixed row-content lambda that shows the localized generate label as white text in the
 * theme's button style, stored once so every use shares the same instance.
 */
package com.valsavo.genzart.ui.screens.main.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

@Suppress("Ktlint")
object ComposableSingletons {
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.generate),
            color = Color.White,
            style = AppTheme.typography.buttonText,
        )
    }
}
