/*
 * Shows the app icon centred on a full-screen themed box and, while the view model's state is
 * Failure, overlays a retry alert. Confirming and dismissing the alert both call onStart, so the
 * caller decides how to retry.
 */
package com.valsavo.genzart.ui.screens.splash.splash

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

import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

@Composable
fun SplashScreen(
    viewModel: SplashViewModel,
    onStart: () -> Unit
) {
    // Until the LiveData emits a value, the state reads as None, so no alert appears on the first
    // composition.
    val uiState by viewModel.uiState.observeAsState(SplashUiState.None)
    GenZArtTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_app),
                contentDescription = stringResource(R.string.picture_app),
                modifier = Modifier.size(128.dp)
            )
        }
        // Any other state, including Authorized and ReferralAuth, shows only the icon; this
        // composable reacts to no other state.
        if (uiState is SplashUiState.Failure) {
            AppAlert(
                title = stringResource(R.string.alert_title_failure_auth),
                titleConfirmButton = stringResource(R.string.alert_button_retry),
                onConfirm = onStart,
                onDismiss = onStart
            )
        }
    }
}
