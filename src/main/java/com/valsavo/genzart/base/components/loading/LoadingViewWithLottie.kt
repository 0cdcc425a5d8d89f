/*
 * Draws the screen shown while an image is being generated: a looping Lottie animation from a raw
 * resource, a 48dp gap, then a progress block. The progress block puts the caller's message and
 * the elapsed-seconds text at opposite ends of one row, above a thin bar. Both strings pass
 * straight through from the caller, so the seconds text changes only when the caller recomposes
 * with a new tickerValue.
 */
package com.valsavo.genzart.base.components.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.braralix.genzart.R
import com.valsavo.genzart.ui.theme.AppTheme

@Composable
fun LoadingProgress(tickerValue: String, message: String) {
    // The 58dp side padding narrows the message row and the bar to the same width.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 58.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = message,
                color = colorResource(R.color.progress_text),
                style = AppTheme.typography.progressText,
            )
            // tickerValue is inserted into the generation_seconds format string, so the caller
            // supplies only the number text, not its unit.
            Text(
                text = stringResource(R.string.generation_seconds, tickerValue),
                color = colorResource(R.color.progress_text),
                style = AppTheme.typography.progressText,
            )
        }

        // No progress value is passed, so the bar is indeterminate and does not reflect
        // tickerValue. The clip rounds the 2dp-high bar's ends.
        LinearProgressIndicator(
            modifier =
                Modifier.padding(top = 10.dp).fillMaxWidth().height(2.dp).clip(
                    RoundedCornerShape(1.dp),
                ),
            color = colorResource(R.color.progress),
            trackColor = colorResource(R.color.progress_background),
        )
    }
}

/**
 * This composable will create Lottie animation when image is generating
 *
 * @param modifier Modifier applied to the surrounding column
 */
@Composable
fun LoadingViewWithLottie(
    modifier: Modifier = Modifier,
    tickerValue: String,
    message: String,
) {
    // The caller's modifier sets the size; the centring arrangement only takes effect if that
    // modifier gives the column extra room.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation()

        Spacer(Modifier.height(48.dp))

        LoadingProgress(tickerValue, message)
    }
}

@Composable
private fun LottieAnimation() {
    // composition.value is null until the raw animation resource has finished loading.
    val composition =
        rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                R.raw.genzart_generating_animation,
            ),
        )
    // The named composition argument picks the library's LottieAnimation overload, not this
    // private no-argument function, so the call does not recurse.
    LottieAnimation(
        composition = composition.value,
        modifier = Modifier.height(192.dp).width(192.dp),
        iterations = LottieConstants.IterateForever,
    )
}
