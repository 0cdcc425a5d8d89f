/*
 * Draws a 1dp Material 3 divider in the colour resource used for inactive tab indicators.
 */
package com.valsavo.genzart.ui.screens.main.profile

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

@Composable
fun ProfileScreenDivider(){
    Divider(
        color = colorResource(id = R.color.tab_inactive_indicator_color),
        thickness = 1.dp
    )
}
