package com.valsavo.genzart.ui.screens.main.generation.story.audio

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Transition spec for the amplitude indicator's animated size.
internal val AmplitudeIndicatorAnimatedSize: @Composable Transition.Segment<Float>.() -> FiniteAnimationSpec<Dp> =
    { tween<Dp>(durationMillis = 1000, easing = LinearEasing) }
