/*
 * Draws a 1 dp horizontal Material 3 divider tinted with the inactive tab indicator colour, held
 * as a reusable composable lambda.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

import androidx.compose.runtime.Composable
import androidx.compose.material3.Divider
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R

val customDivider: @Composable () -> Unit = {
    Divider(
        thickness = 1.dp,
        color = colorResource(id = R.color.tab_inactive_indicator_color)
    )
}
