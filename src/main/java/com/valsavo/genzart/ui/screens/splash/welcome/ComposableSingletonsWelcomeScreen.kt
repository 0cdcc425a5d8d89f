/*
 * Holds a shared composable lambda that fills a button's row with the localized continue label,
 * drawn in white with the app theme's button text style.
 */
package com.valsavo.genzart.ui.screens.splash.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.valsavo.genzart.ui.theme.AppTheme

import com.braralix.genzart.R

internal val welcomeContinueButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.welcome_continue), color = Color.White, style = AppTheme.typography.buttonText) }
