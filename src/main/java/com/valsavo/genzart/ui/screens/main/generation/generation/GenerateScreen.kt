/*
 * Shows a full-screen generation progress view driven by a GenerationViewModel and lays a
 * retry/cancel alert over it when the state turns to Failure. Three view-model flows are collected
 * as Compose state, so the screen recomposes whenever the state, the window insets or the ticker
 * text changes. The loading view stays drawn under the alert in every state, and the caller
 * decides what retry and cancel do.
 */
package com.valsavo.genzart.ui.screens.main.generation.generation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.LoadingViewWithLottie
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.generation.model.GenerationUiState
import com.valsavo.genzart.ui.theme.GenZArtTheme

import com.braralix.genzart.R

@Composable
fun GenerateScreen(
    viewModel: GenerationViewModel,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // Starting values let the first frame draw before any flow emits: the Loading state, empty
    // insets and the ticker text "0".
    val uiState = viewModel.uiState.collectAsState(GenerationUiState.Loading)
    val insets = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val loadingState = viewModel.ticker.collectAsState("0")

    // Back presses are swallowed while generation is running
    BackHandler { }

    GenZArtTheme {
        LoadingViewWithLottie(
            modifier = Modifier
                .padding(top = insets.value.top, bottom = insets.value.bottom)
                .fillMaxSize()
                .background(colorResource(R.color.surface_main)),
            loadingString = loadingState.value,
            subLoadingString = stringResource(R.string.generation_in_progress)
        )

        // A Failure supplies the alert text; retry hands control to onRetry and cancel to onBack,
        // both passed in by the hosting fragment.
        if (uiState.value is GenerationUiState.Failure) {
            AppAlert(
                text = (uiState.value as GenerationUiState.Failure).message,
                positiveText = stringResource(R.string.alert_button_retry),
                negativeText = stringResource(R.string.alert_button_cancel),
                onPositive = onRetry,
                onNegative = onBack
            )
        }
    }
}
