/*
 * Draws a 50dp rounded button whose face is a stretched drawable, shaded with a disabled colour
 * when enabled is false, and shows the label as centred white text. Clicks go straight to the
 * caller's onClick, and the Surface only accepts them while enabled is true.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun GenButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // One shape is shared by clip and background so the image and the disabled tint get the same
    // 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Clip runs before paint, so the drawable is cut to the corners, and background comes after
    // paint, so its colour is drawn over the image.
    Surface(
        modifier = modifier
            .height(50.dp)
            .clip(shape)
            .paint(painter = painterResource(R.drawable.bg_generate_button), contentScale = ContentScale.FillBounds)
            .background(color = colorResource(
                id = if (enabled) R.color.transparent
                else R.color.button_disabled
            ), shape = shape),
        onClick = onClick,
        enabled = enabled,
        color = colorResource(R.color.transparent)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = text,
                color = Color.White,
                style = AppTheme.typography.buttonText
            )
        }
    }
}
