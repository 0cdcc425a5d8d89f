/*
 * Draws a full-width header whose back button and title share one Box, so the title is centred
 * across the whole width rather than placed beside the button.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.base.components.button.HeaderBackButton
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

@Composable
fun AppSimpleHeader(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit
) {
    // The caller's modifier applies only to this outer Box; the title starts from a fresh
    // Modifier.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
    ) {
        HeaderBackButton(onClick = onBack)

        // Drawn after the button, so it sits above it where they overlap.
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 3.dp)
                .align(Alignment.Center),
            color = colorResource(R.color.white),
            style = AppTheme.typography.screenTitle
        )
    }
}
