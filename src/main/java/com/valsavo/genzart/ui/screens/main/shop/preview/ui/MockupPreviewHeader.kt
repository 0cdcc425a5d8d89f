/*
 * Draws the top bar of the preview screen: a centered title with a close icon overlaid at the
 * top-right corner, which calls onBack when tapped. Box stacks its children, so each child picks
 * its own position through align rather than sharing a row.
 */
package com.valsavo.genzart.ui.screens.main.shop.preview.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun MockupPreviewHeader(onBack: () -> Unit) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        // The icon's own align(TopEnd) overrides the Box's TopStart default, and the 4dp top
        // padding sets it slightly apart from the title's 3dp offset.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            tint = colorResource(id = R.color.button_secondary),
            contentDescription = stringResource(id = R.string.picture_close),
            modifier = Modifier
                .padding(top = 4.dp)
                .align(Alignment.TopEnd)
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onBack
                )
        )

        // Alignment.Center places the title in the middle of the full-width Box, so it stays
        // centered no matter where the close icon sits.
        Text(
            modifier = Modifier
                .padding(top = 3.dp)
                .align(Alignment.Center),
            text = stringResource(id = R.string.text_preview),
            style = AppTheme.typography.screenTitle,
            color = colorResource(id = R.color.white)
        )
    }
}
