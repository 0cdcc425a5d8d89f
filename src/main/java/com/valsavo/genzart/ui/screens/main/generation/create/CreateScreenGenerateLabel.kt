/*
 * Supplies a RowScope composable lambda, suitable for a button's content slot, that draws the
 * localized generate string in white using the theme's button text style.
 */
package com.valsavo.genzart.ui.screens.main.generation.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

internal val generateLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.generate),
        color = Color.White,
        style = AppTheme.typography.buttonText
    )
}
