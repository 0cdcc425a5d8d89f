/*
 * Draws one horizontal row with a fixed star drawable followed by the caller's text, both centred
 * vertically; the caller's modifier applies only to the row.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun PremiumFeature(modifier: Modifier = Modifier, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // The icon has no content description. Padding is applied before size, so the 24dp image
        // sits inside an area 32dp wide (8 + 24) and 32dp tall (4 + 24 + 4).
        Image(
            painter = painterResource(R.drawable.ic_star),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .padding(vertical = 4.dp)
                .size(24.dp)
        )
        // Text longer than two lines is cut off with an ellipsis.
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = colorResource(id = R.color.general_text),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.caption2Text
        )
    }
}
