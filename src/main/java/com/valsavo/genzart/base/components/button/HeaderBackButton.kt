/*
 * Shows a back-arrow icon tinted with the secondary button color and makes it tappable, with the
 * size set by iconSize and each tap reported through onClick.
 */
package com.valsavo.genzart.base.components.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

@Composable
fun HeaderBackButton(
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, so size and clickable are chained after it; the
    // ripple is unbounded, so it can spread past the icon's square, and the interaction source is
    // remembered so it is kept across recompositions.
    Icon(
        painter = painterResource(R.drawable.ic_back_arrow),
        contentDescription = stringResource(R.string.picture_arrow_back),
        tint = colorResource(R.color.button_secondary),
        modifier = modifier
            .size(iconSize)
            .clickable(
                indication = ripple(
                    bounded = false
                ),
                interactionSource = remember { MutableInteractionSource() }
            ) {
                // Each tap only forwards to the caller's handler.
                onClick()
            },
    )
}
