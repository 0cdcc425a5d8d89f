/*
 * Shows a waiting screen while a generation runs: a looping animation above a label, a ticker text
 * and an indeterminate progress bar. GenerateScreen collects the view model's UI state and adds a
 * retry/cancel alert on top of the content only while that state is a failure. The alert's buttons
 * go to the caller's onRetry and onBack callbacks. The two helper composables keep no state of
 * their own; the ticker string is passed down from the view model.
 */
package com.valsavo.genzart.ui.screens.main.generation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.ui.screens.main.generation.model.GenerationUiState
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

@Composable
fun GenerateScreen(
    viewModel: GenerationViewModel,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // Loading is the initial value, so the first frame shows no alert before the flow emits.
    val uiState = viewModel.uiState.collectAsState(GenerationUiState.Loading).value

    // Back presses are swallowed while the generation is running.
    BackHandler(enabled = true, onBack = {})

    GenZArtTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GenerationLottieAnimation()

            Spacer(modifier = Modifier.height(48.dp))

            GenerationProgress(tickerValue = viewModel.ticker)
        }

        if (uiState is GenerationUiState.Failure) {
            // The back handler stays enabled even after a failure, so the negative button calling
            // onBack is the only way to leave this screen. Retry hands control to onRetry.
            AppAlert(
                message = uiState.message,
                positiveText = stringResource(R.string.alert_button_retry),
                negativeText = stringResource(R.string.alert_button_cancel),
                onPositiveCallback = onRetry,
                onNegativeCallback = onBack,
            )
        }
    }
}

@Composable
fun GenerationLottieAnimation() {
    // The composition is null until the raw resource loads, and LottieAnimation draws nothing
    // until then, so the 192dp box is blank for that moment.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.genzart_generating_animation)
    )

    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .height(192.dp)
            .width(192.dp),
        iterations = LottieConstants.IterateForever,
    )
}

@Composable
fun GenerationProgress(tickerValue: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 58.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pins the label to the left edge and the ticker to the right edge of the
        // padded width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.generation_in_progress),
                color = colorResource(R.color.progress_text),
                style = AppTheme.typography.progressText
            )

            // The ticker string fills the format argument of the generation_seconds resource, so
            // the view model supplies only the value and the resource supplies the surrounding
            // text.
            Text(
                text = stringResource(R.string.generation_seconds, tickerValue),
                color = colorResource(R.color.progress_text),
                style = AppTheme.typography.progressText
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // No progress value is passed, so the bar runs in indeterminate mode and does not reflect
        // real progress. The 1dp corner clip rounds the ends of the 2dp-high bar.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .clip(RoundedCornerShape(1.dp)),
            color = colorResource(R.color.progress),
            trackColor = colorResource(R.color.progress_background),
        )
    }
}
