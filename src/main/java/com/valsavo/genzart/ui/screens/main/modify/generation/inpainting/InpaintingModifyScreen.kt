/*
 * Shows a full-screen loading view with a running ticker while an inpainting edit is produced, and
 * lays a retry or cancel alert over it once the view model's state becomes Failure. It only reads
 * the view model's three flows and passes the user's choice back through the onRetry and onBack
 * callbacks.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.inpainting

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
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.LoadingViewWithLottie
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.modify.generation.inpainting.model.InpaintingModifyUiState
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun InpaintingModifyScreen(
    viewModel: InpaintingModifyViewModel,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // Each flow is collected with a starting value, so the first frame draws Loading, empty
    // paddings and a "0" ticker before anything is emitted.
    val uiState by viewModel.uiState.collectAsState(InpaintingModifyUiState.Loading)
    val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val ticker by viewModel.ticker.collectAsState("0")

    // Back navigation is ignored while the image is being generated
    BackHandler { }

    GenZArtTheme {
        // The loading view is drawn in every state, so on Failure the alert sits on top of it
        // rather than replacing it.
        LoadingViewWithLottie(
            modifier = Modifier
                .padding(
                    top = insets.top,
                    bottom = insets.bottom,
                )
                .fillMaxSize()
                .background(color = colorResource(R.color.surface_main)),
            message = stringResource(R.string.editing_in_progress),
            tickerValue = ticker,
        )

        // A delegated property cannot be smart-cast, hence the explicit cast below; confirm goes
        // to onRetry and dismiss to onBack, which is the way out because back presses are
        // swallowed above.
        if (uiState is InpaintingModifyUiState.Failure) {
            AppAlert(
                title = (uiState as InpaintingModifyUiState.Failure).message,
                titleConfirmButton = stringResource(R.string.alert_button_retry),
                titleDismissButton = stringResource(R.string.alert_button_cancel),
                onConfirm = onRetry,
                onDismiss = onBack
            )
        }
    }
}
