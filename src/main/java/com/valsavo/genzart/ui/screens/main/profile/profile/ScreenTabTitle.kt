/*
 * Renders a tab title as plain Text styled with the app theme's basicBold typography.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun ScreenTabTitle(title: String) {
    Text(
        text = title,
        style = AppTheme.typography.basicBold
    )
}
