/*
 * Makes a vertical spacer 1.1 times the screen height, shown only when enable is true.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun AppResizeSpacer(
    enable: Boolean,
) {
    val configuration = LocalConfiguration.current
    // The height is remembered once with no key, so later configuration changes don't update it;
    // an 800 dp screen gives 880 dp.
    val height = remember {
        mutableStateOf((configuration.screenHeightDp * 1.1f).dp)
    }

    if (enable) Spacer(modifier = Modifier.height(height.value))

}
