/*
 * Draws the app icon centred on a full-size box and lays a retry alert over it when startup has
 * failed. The screen reads the view model's LiveData as Compose state, starting from None. Both
 * dismissing and confirming the alert call onStart again. That call first posts None, which
 * removes the alert while the retry runs.
 */
package com.valsavo.genzart.ui.screens.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun SplashScreen(viewModel: SplashViewModel) {

    // The initial None matches the view model's own starting value, so the first frame never shows
    // the alert.
    val state by viewModel.uiState.observeAsState(SplashUiState.None)
    GenZArtTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_app),
                contentDescription = stringResource(R.string.picture_app),
                modifier = Modifier.size(128.dp),
            )
        }

        // Only Failure adds the alert; None and Authorized both leave just the icon.
        if (state is SplashUiState.Failure) {
            AppAlert(
                title = stringResource(R.string.alert_title_failure_auth),
                confirmText = stringResource(R.string.alert_button_retry),
                onDismiss = viewModel::onStart,
                onConfirm = viewModel::onStart,
            )
        }
    }
}
