package com.valsavo.genzart.util.gradient

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Linear gradient across the whole drawn area at the given angle: 0 runs left to right, 90 bottom
 * to top, counting counterclockwise. The first and last colors touch the area's edges.
 */
fun LinearGradient(colors: List<Color>, angleInDegrees: Float = 0f): Brush = object : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val radians = Math.toRadians(angleInDegrees.toDouble())
        val x = cos(radians).toFloat()
        // The sign is flipped because screen y grows downward; this makes 90 degrees run from
        // bottom to top.
        val y = -sin(radians).toFloat()
        // Half the length of the area's projection on the gradient direction.
        val half = (abs(size.width * x) + abs(size.height * y)) / 2f
        val center = Offset(size.width / 2f, size.height / 2f)
        // At 0 degrees half is width / 2, so the gradient runs from (0, h/2) to (w, h/2), edge to
        // edge.
        return LinearGradientShader(
            from = Offset(center.x - x * half, center.y - y * half),
            to = Offset(center.x + x * half, center.y + y * half),
            colors = colors
        )
    }
}
