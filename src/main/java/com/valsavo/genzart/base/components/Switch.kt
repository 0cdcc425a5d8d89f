/*
 * Draws a pill-shaped toggle on a Canvas and passes taps to the caller without holding any state
 * of its own. A tap calls onSwitchChange with the inverse of switchValue, and the thumb moves only
 * after the caller passes the new value back in. The thumb's x centre is animated in pixels
 * between two targets derived from width, height and the edge gap, while the track colour and
 * thumb brush change instantly.
 */
package com.valsavo.genzart.base.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

@Composable
fun AppSwitch(
    scale: Float = 1f,
    switchValue: Boolean = false,
    onSwitchChange : (Boolean) -> Unit = {},
    width: Dp = 60.dp,
    height: Dp = 36.dp,
    strokeWidth: Dp = 2.dp,
    selectedThumbBrush: Brush = Brush.horizontalGradient(listOf(colorResource(id = R.color.button_gradient_start), colorResource(id = R.color.button_gradient_end))),
    unselectedThumbBrush: Brush = Brush.horizontalGradient(listOf(colorResource(id = R.color.button_gradient_start), colorResource(id = R.color.button_gradient_end))),
    selectedTrackBackground: Color = colorResource(id = R.color.default_input_bg),
    unselectedTrackBackground: Color = colorResource(id = R.color.default_input_bg),
    strokeColor: Color = colorResource(id = R.color.input_focused_border_color),
    gapBetweenThumbAndTrackEdge: Dp = 6.dp
) {

    // With the defaults this is 36/2 - 6 = 12dp, leaving a 6dp gap above and below the thumb.
    val thumbRadius = (height / 2) - gapBetweenThumbAndTrackEdge

    // With the defaults the "on" target is 60 - 12 - 6 = 42dp and the "off" target is 12 + 6 =
    // 18dp, so the thumb keeps a 6dp gap from whichever end it rests at.
    val animatePosition by animateFloatAsState(
        targetValue = if (switchValue)
            with(LocalDensity.current) { (width - thumbRadius - gapBetweenThumbAndTrackEdge).toPx() }
        else
            with(LocalDensity.current) { (thumbRadius + gapBetweenThumbAndTrackEdge).toPx() },
        label = "switch"
    )

    val trackBackground = if (switchValue) selectedTrackBackground else unselectedTrackBackground

    Canvas(
        modifier = Modifier
            .size(width, height)
            .scale(scale = scale)
            .pointerInput(switchValue) {
                detectTapGestures(onTap = { onSwitchChange(!switchValue) })
            }
    ) {
        // The fixed 18dp corner radius is half the default height, so the track is a full pill
        // only when the height is 36dp.
        drawRoundRect(
            color = trackBackground,
            cornerRadius = CornerRadius(18.dp.toPx(), 18.dp.toPx())
        )
        // The border is drawn after the fill so it sits on top of it.
        drawRoundRect(
            color = strokeColor,
            cornerRadius = CornerRadius(18.dp.toPx(), 18.dp.toPx()),
            style = Stroke(strokeWidth.toPx())
        )
        // The vertical centre stays at mid-height, and only x follows the animation.
        drawCircle(
            brush = if (switchValue) selectedThumbBrush else unselectedThumbBrush,
            radius = thumbRadius.toPx(),
            center = Offset(
                x = animatePosition,
                y = size.height / 2
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun AppSwitchPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Uses every default, so the colour resources must resolve for the preview to render.
        AppSwitch()
    }
}
