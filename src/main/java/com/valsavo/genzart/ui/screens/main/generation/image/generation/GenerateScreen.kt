/*
 * Shows a full-screen loading animation while a generation runs, driven by three flows from
 * GenerationViewModel: UI state, window insets and ticker text. Back presses are swallowed, so the
 * user can only leave through the failure alert. A SubscriptionRequired failure calls
 * onSubscriptionNeeded. An Other failure draws a retry/cancel alert on top of the still-visible
 * loading view.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.LoadingViewWithLottie
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun GenerateScreen(
    viewModel: GenerationViewModel,
    @StringRes loadingTextId: Int = R.string.generation_in_progress,
    includeBottomInsetsPadding : Boolean = true,
    onSubscriptionNeeded: () -> Unit = {},
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // The Loading initial value makes the first frame render the loading view before the flow
    // emits.
    val uiState = viewModel.uiState.collectAsState(GenerationUiState.Loading).value
    // Until real insets arrive, padding comes from the empty Paddings value.
    val insets = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty).value
    val ticker = viewModel.ticker.collectAsState("0").value

    // An enabled handler with an empty body consumes system back presses, so back does nothing
    // while this screen is shown.
    BackHandler(true, {})

    // Keyed on uiState, so the effect restarts only when the state changes. The subscription
    // callback therefore fires on entering SubscriptionRequired, not on every recomposition.
    LaunchedEffect(uiState) {
        when(uiState){
            is GenerationUiState.Failure.SubscriptionRequired -> onSubscriptionNeeded()
            else -> Unit
        }
    }

    GenZArtTheme {
        // The loading view is always drawn, failures included. With insets top 24dp and bottom
        // 48dp and includeBottomInsetsPadding false, the padding is 24dp top and 0dp bottom.
        LoadingViewWithLottie(
            modifier = Modifier
                .padding(top = insets.top, bottom = if(includeBottomInsetsPadding) insets.bottom else 0.dp)
                .fillMaxSize()
                .background(colorResource(R.color.surface_main)),
            tickerValue = ticker,
            message = stringResource(loadingTextId),
        )
        when(uiState){
            else -> {
                // Only Other produces an alert. SubscriptionRequired is handled by the effect
                // above, and every other state just keeps the loading view.
                if (uiState is GenerationUiState.Failure.Other) {
                    val message = uiState.message

                    // The failure message becomes the alert title. Confirm triggers onRetry and
                    // dismiss triggers onBack.
                    AppAlert(
                        title = message,
                        titleConfirmButton = stringResource(R.string.alert_button_retry),
                        titleDismissButton = stringResource(R.string.alert_button_cancel),
                        onConfirm = onRetry,
                        onDismiss = onBack
                    )
                }
            }
        }
    }
}
