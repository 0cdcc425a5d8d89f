/*
 * Holds two composable lambdas that are built once and reused. One draws a 24 dp circle filled
 * with a linear gradient between two color resources. The other draws a slider track in two
 * resource colors.
 */
package com.valsavo.genzart.ui.screens.main.generation.create.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * Both lambdas are internal vals of an object, so each is created when the object is first used
 * and is then shared by every caller. lambda_2 passes the SliderPositions it receives straight to
 * SliderDefaults.Track, so the track's fill follows the slider itself, and only the active and
 * inactive colors are replaced. Colors come from colorResource during composition, so they follow
 * the current configuration, such as night mode.
 */
object `ComposableSingletons$ReferenceImageUIKt` {
	// Circular gradient thumb used by the reference image slider
	internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
		key = 1201364384, tracked = false, block = @Composable { Box(
			modifier = Modifier
				.size(24.dp)
				.clip(CircleShape)
				.background(
					brush = Brush.linearGradient(colors = listOf<Color>(
						colorResource(com.braralix.genzart.R.color.button_gradient_start),
						colorResource(com.braralix.genzart.R.color.button_gradient_end)
					)),
					shape = CircleShape
				)
		) 
		}) as @Composable () -> Unit

	// Slider track tinted with the app's colors
	internal val lambda_2: @Composable (SliderPositions) -> Unit = composableLambdaInstance(
		key = 149311145, tracked = false, block = @Composable { it: SliderPositions ->SliderDefaults.Track(
			sliderPositions = it,
			colors = SliderDefaults.colors(
				activeTrackColor = colorResource(com.braralix.genzart.R.color.button_secondary),
				inactiveTrackColor = colorResource(com.braralix.genzart.R.color.input_focused_border_color)
			)
		) 
		}) as @Composable (SliderPositions) -> Unit
}
