/*
 * Supplies two shared composable lambdas for slider visuals: a 24dp circular badge and a slider
 * track. Both resolve their colours through colorResource each time they compose, so they follow
 * the current resource configuration. Because they are held as vals in an object, each lambda is
 * created once and reused by every caller.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R

/**
 * Object-level vals are initialised once, so every reference gets the same lambda instance.
 */
object `ComposableSingletonsReferenceImageUIKt` {
    // Small circular badge filled with the button gradient
    internal val `lambda-1`: @Composable () -> Unit = {
        Box(
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(
                    Brush.linearGradient(
                        listOf(
                            colorResource(R.color.button_gradient_start),
                            colorResource(R.color.button_gradient_end)
                        )
                    ),
                    CircleShape
                )
        )
    }

    /**
     * SliderDefaults.Track taking SliderPositions is experimental Material3 API, which is why the
     * opt-in is needed here.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val `lambda-2`: @Composable (SliderPositions) -> Unit = { sliderPositions ->
        SliderDefaults.Track(
            sliderPositions = sliderPositions,
            colors = SliderDefaults.colors(
                activeTrackColor = colorResource(R.color.button_secondary),
                inactiveTrackColor = colorResource(R.color.input_focused_border_color)
            )
        )
    }
}
