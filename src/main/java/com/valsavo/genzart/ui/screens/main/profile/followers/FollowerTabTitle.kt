/*
 * Renders a follower tab's title as a single Text in the theme's bold basic typography.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun FollowerTabTitle(
    title: String
) {
    Text(
        text = title,
        style = AppTheme.typography.basicBold
    )
}
