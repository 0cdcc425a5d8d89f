/*
 * Loads a Lottie composition from a raw resource and plays it at 192 dp, adding that size after
 * the caller's modifier.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.braralix.genzart.R

/**
 * The generating animation, looped; it draws nothing until the raw resource is parsed.
 */
@Composable
fun LoaderLottie(
    modifier: Modifier = Modifier,
) {
    // The result is remembered across recompositions, and its value stays null until loading
    // finishes.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.genzart_generating_animation)
    )
    // Iterating forever means the animation has no end callback; it stops only when it leaves the
    // composition.
    LottieAnimation(
        composition = composition.value,
        modifier = modifier.size(192.dp),
        iterations = LottieConstants.IterateForever,
    )
}
