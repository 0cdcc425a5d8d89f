/*
 * Keeps two composable lambdas as fixed values in one object so the premium screen can reuse the
 * same instances instead of building them again. One is a white subscribe label for a row-shaped
 * slot, and the other is a small cross icon.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsPremiumScreen {
    /**
     * The RowScope receiver means this can only be passed where row content is expected, such as a
     * Material3 Button body.
     */
    internal val lambda1: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.subscribe_now),
                color = Color.White,
                style = AppTheme.typography.buttonText,
            )
        }

    /**
     * The icon is treated as decorative by accessibility services because contentDescription is
     * null, so any label for it must come from its caller.
     */
    internal val lambda2: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(id = R.drawable.ic_cross_exit),
                contentDescription = null,
                modifier = Modifier.size(15.dp),
            )
        }
}
