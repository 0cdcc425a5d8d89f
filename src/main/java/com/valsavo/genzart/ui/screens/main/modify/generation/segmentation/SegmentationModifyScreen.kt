package com.valsavo.genzart.ui.screens.main.modify.generation.segmentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.LoadingViewWithLottie
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.modify.generation.segmentation.model.SegmentationModifyUiState
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

/**
 * A screen, showing segmentation process animation and all possible states of it.
 * @param viewModel A viewModel instance, responsible for the segmentation lifecycle.
 * @param onBack A function, which is invoked when user presses the "Cancel" button in the alert.
 * @param onRetry A function, which is invoked when user presses the "Retry" button in the alert.
 */
@Composable
fun SegmentationModifyScreen(
    viewModel: SegmentationModifyViewModel,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // The initial values cover the time before each flow emits its first value, so the screen
    // starts in Loading with no padding and a progress of "0".
    val uiState by viewModel.uiState.collectAsState(SegmentationModifyUiState.Loading)
    val padding by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val progress by viewModel.ticker.collectAsState("0")

    // With enabled set to false this handler never intercepts back presses, so system back keeps
    // its default behaviour.
    BackHandler(enabled = false) { }

    GenZArtTheme {
        LoadingViewWithLottie(
            modifier = Modifier
                .padding(
                    top = padding.top,
                    bottom = padding.bottom,
                )
                .fillMaxSize()
                .background(colorResource(id = R.color.surface_main)),
            tickerValue = progress,
            message = stringResource(id = R.string.segmentation_in_progress)
        )
        // The loading view is always composed, and a failure only adds the alert on top of it.
        // Retry or cancel is the only exit the alert gives.
        if (uiState is SegmentationModifyUiState.Failure) {
            // The cast is needed because uiState is a delegated property, so the is check above
            // cannot smart-cast it.
            val message =
                (uiState as SegmentationModifyUiState.Failure).message
            AppAlert(
                title = message,
                titleConfirmButton = stringResource(id = R.string.alert_button_retry),
                titleDismissButton = stringResource(id = R.string.alert_button_cancel),
                onConfirm = onRetry,
                onDismiss = onBack,
            )
        }
    }
}
