/*
 * Draws the subscribe-now label in white with the theme's button text style. It can only be called
 * where a RowScope receiver exists, such as a Material button's content.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

@Composable
fun RowScope.SubscriptionButtonLabel() {
    Text(
        text = stringResource(R.string.subscribe_now),
        color = Color.White,
        style = AppTheme.typography.buttonText
    )
}
