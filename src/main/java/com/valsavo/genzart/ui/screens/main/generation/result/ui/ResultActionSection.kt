/*
 * Builds the action area shown under a generation result: a row of icon-and-label buttons, then a
 * full-width shop button, with every tap passed straight to a caller-supplied lambda. The only
 * state kept is the section's own measured size, which onSizeChanged writes into local state and
 * the radial gradient reads to center itself. Row buttons each take an equal weighted share of the
 * row, so dropping the upscale button lets the remaining ones widen to fill the space.
 */
package com.valsavo.genzart.ui.screens.main.generation.result.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.util.gradient.LinearGradient

/**
 * postHighResImageUrl is used only to decide whether the upscale button appears; the other five
 * lambdas are wired to exactly one button each.
 */
@Composable
fun ResultActionSection(
    onRegenerate: () -> Unit,
    postHighResImageUrl: String?,
    onUpscale: () -> Unit,
    onDownload: () -> Unit,
    onShare: () -> Unit,
    onModify: () -> Unit,
    onShop: () -> Unit,
) {
    // Starts at zero, so the first frame centers the gradient at (0, 0); once layout reports a
    // size, the state change recomposes and recenters it, e.g. a 360 x 200 px section gives a
    // center of (180, 100).
    val boxSize = remember { mutableStateOf(IntSize.Zero) }

    // The size reported by onSizeChanged is the Column's size after fillMaxWidth, measured in
    // pixels, which matches the pixel units that Offset expects.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.radialGradient(
                    colors = listOf(
                        colorResource(R.color.bg_gradient_start),
                        colorResource(R.color.bg_gradient_end)
                    ),
                    center = Offset(boxSize.value.width/2f, boxSize.value.height/2f),
                )
            )
            .onSizeChanged { boxSize.value = it },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row's 12 dp horizontal padding plus each button's own 4 dp puts the outer buttons 16
        // dp from the edges, lining them up with the shop button's 16 dp side padding.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ActionButton(
                title = stringResource(id = R.string.text_modify),
                painter = painterResource(R.drawable.ic_modify),
                description = stringResource(R.string.picture_modify),
                onClick = onModify
            )
            ActionButton(
                title = stringResource(id = R.string.text_regenerate),
                painter = painterResource(R.drawable.ic_regenerate),
                description = stringResource(R.string.picture_regenerate),
                onClick = onRegenerate
            )

            // Upscale is offered only while there is no usable high-res URL, so a null or empty
            // value shows five buttons at one fifth of the row each, and any non-empty value shows
            // four at one quarter each.
            if (postHighResImageUrl.isNullOrEmpty()) {
                ActionButton(
                    title = stringResource(id = R.string.upscale),
                    painter = painterResource(R.drawable.ic_upscale),
                    description = stringResource(R.string.picture_upscale),
                    onClick = onUpscale
                )
            }

            ActionButton(
                title = stringResource(id = R.string.download),
                painter = painterResource(R.drawable.ic_download),
                description = stringResource(R.string.picture_download),
                onClick = onDownload
            )
            ActionButton(
                title = stringResource(id = R.string.share),
                painter = painterResource(R.drawable.ic_share),
                description = stringResource(R.string.picture_share),
                onClick = onShare
            )
        }
        // The shop button is inside the same Column, so it sits below the row on the same radial
        // gradient.
        ShopButton(onClick = onShop)
    }
}

/**
 * clip comes before background and clickable, so both the fill and the press ripple stay inside
 * the 16 dp rounded corners.
 */
@Composable
private fun ShopButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(
                LinearGradient(
                    colors = listOf(
                        colorResource(R.color.bg_gradient_button_start),
                        colorResource(R.color.bg_gradient_button_end)
                    ),
                    angleInDegrees = 280f
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The 13 dp padding on both sides of a 24 sp line gives a button about 50 dp tall at
        // default font scale.
        Text(
            modifier = Modifier
                .padding(13.dp)
                .shadow(20.dp),
            text = stringResource(R.string.text_shop),
            color = colorResource(R.color.white),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 24.sp,
        )
    }
}

/**
 * Declared on RowScope so it can call weight; this means it can only be used directly inside a
 * Row.
 */
@Composable
private fun RowScope.ActionButton(
    title: String,
    painter: Painter,
    description: String,
    onClick: () -> Unit
) {
    // padding is applied before clickable, so the 4 dp gap on each side is not part of the touch
    // target.
    Column(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .weight(1f)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(24.dp),
            painter = painter,
            tint = colorResource(R.color.button_secondary),
            contentDescription = description,
        )
        // The label uses the same button_secondary color as the icon tint, so the icon and the
        // text read as a single control.
        Text(
            modifier = Modifier.padding(top = 6.dp, bottom = 8.dp),
            text = title,
            color = colorResource(R.color.button_secondary),
            style = AppTheme.typography.buttonSecondaryText
        )
    }
}
