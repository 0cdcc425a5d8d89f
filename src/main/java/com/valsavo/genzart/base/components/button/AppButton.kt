/*
 * Draws two full-width rounded buttons for Compose screens: a filled button with a two-color
 * gradient and an outlined button with a solid fill and a border. Both take a title, a click
 * callback and an enable flag. The flag chooses one of two modifier chains passed through `then`.
 * In both buttons only the enabled chain adds `clickable`, so a disabled button does nothing on
 * tap. Colors come from app color resources, and the text style comes from AppTheme typography.
 */
package com.valsavo.genzart.base.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.valsavo.genzart.util.gradient.LinearGradient

/**
 * The enable flag switches both the gradient color pair and the title color (white when enabled,
 * the input hint color when disabled). The caller's modifier is applied first, and fillMaxWidth
 * follows it.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    enable: Boolean = true
) {
    // Clipping to the 16dp corners comes before the `then` chain, so the gradient and the click
    // ripple both stay inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(16.dp))
            .then(
                if (enable) Modifier
                    .background(
                        LinearGradient(
                            colors = listOf(
                                colorResource(id = R.color.button_gradient_start),
                                colorResource(id = R.color.button_gradient_end)
                            ),
                            angleInDegrees = 280f
                        ),
                        RoundedCornerShape(16.dp)
                    )
                    .clickable { onClick() }
                else Modifier
                    .background(
                        LinearGradient(
                            colors = listOf(
                                colorResource(id = R.color.button_gradient_start_disable),
                                colorResource(id = R.color.button_gradient_end_disabled)
                            ),
                            angleInDegrees = 280f
                        ),
                        RoundedCornerShape(16.dp)
                    )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The Box wraps its content's height, so the 13dp text padding sets the button's height
        // and the space around the title.
        Text(
            text = title,
            modifier = Modifier.padding(13.dp),
            color = colorResource(if (enable) R.color.white else R.color.input_hint_color),
            style = AppTheme.typography.buttonText
        )
    }
}

@Preview(showBackground = true)
@Composable
fun AppButtonPreview() {
    GenZArtTheme {
        // enable is left at its default of true, so the preview shows only the enabled gradient
        // version.
        AppButton(title = "Button", onClick = {})
    }
}

/**
 * When enabled, it draws a solid fill with a 2dp border. When disabled, it draws a gradient whose
 * two colors are the same, which gives a flat fill with no border.
 */
@Composable
fun AppOutlinedButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    enable: Boolean = true
) {
    // The border is added after the background, so it draws over the edge of the fill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(16.dp))
            .then(
                if (enable) Modifier
                    .background(
                        color = colorResource(id = R.color.input_focused_border_color), // Solid color
                        shape = RoundedCornerShape(16.dp)
                    )
                    .border(
                        width = 2.dp,  // Border width
                        color = colorResource(id = R.color.button_secondary),  // Border color
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clickable { onClick() }
                else Modifier
                    .background(
                        LinearGradient(
                            colors = listOf(
                                colorResource(id = R.color.button_disabled),
                                colorResource(id = R.color.button_disabled)
                            ),
                            angleInDegrees = 280f
                        ),
                        RoundedCornerShape(16.dp)
                    )
            ),
        contentAlignment = Alignment.Center
    ) {
        // Unlike AppButton, the title color stays the same whether the button is enabled or
        // disabled.
        Text(
            text = title,
            modifier = Modifier.padding(13.dp),
            color = colorResource(R.color.button_secondary),
            style = AppTheme.typography.buttonText
        )
    }
}
