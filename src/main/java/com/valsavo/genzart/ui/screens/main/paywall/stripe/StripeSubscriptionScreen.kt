/*
 * Shows a payment page for a subscription and lays view-model state over it. Three view-model
 * flows are collected: the URL decides whether a WebView exists, and the UI state decides what is
 * drawn above it. Redirect URLs are passed from PaymentWebClient to
 * `viewModel.onCatchRedirectUrl`. The success dialog's callback goes to
 * `viewModel.onFinishPayment`. Because the WebView comes first in the Box, the state views drawn
 * after it stack on top.
 */
package com.valsavo.genzart.ui.screens.main.paywall.stripe

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppSimpleHeader
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.paywall.stripe.model.StripeSubscriptionUiState
import com.valsavo.genzart.ui.screens.main.paywall.stripe.ui.SubscriptionSuccessDialog
import com.valsavo.genzart.ui.screens.main.shop.payment.model.PaymentWebClient
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

@Composable
fun StripeSubscriptionScreen(viewModel: StripeSubscriptionViewModel, onBack: () -> Unit) {
    // Until the flow emits, the state is None, which falls to the `else` branch, so nothing covers
    // the page.
    val uiState by viewModel.uiState.collectAsState(StripeSubscriptionUiState.None)
    // The URL stays null until the view model emits one, and no WebView is created before then.
    val paymentUrl by viewModel.url.collectAsState(null)
    // The insets become the Column's top and bottom padding; the empty default applies before the
    // first emission.
    val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)

    GenZArtTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.surface_main)
        ) {
            Column(
                modifier = Modifier
                    .padding(top = insets.top, bottom = insets.bottom)
                    .fillMaxSize()
            ) {
                AppSimpleHeader(title = stringResource(R.string.text_payment), onBack = onBack)

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // This is placed before the state views so that loading, overlay and dialog
                    // are drawn above the page.
                    paymentUrl?.let { url ->
                        PaymentView(url, viewModel::onCatchRedirectUrl)
                    }

                    // Binding to `state` gives a stable value that the `is` branches can
                    // smart-cast to reach `state.message`.
                    when (val state = uiState) {
                        is StripeSubscriptionUiState.Loading -> {
                            LoadingView()
                        }
                        is StripeSubscriptionUiState.Failure -> {
                            // A null message falls back to the generic title, and confirming
                            // leaves the screen through `onBack`.
                            AppAlert(
                                title = state.message ?: stringResource(R.string.alert_title_unknown),
                                titleConfirmButton = stringResource(R.string.alert_button_ok),
                                onConfirm = onBack
                            )
                        }
                        is StripeSubscriptionUiState.Success -> {
                            // An opaque layer in the surface colour hides the WebView while
                            // keeping it in the composition.
                            OverlayBackground()
                        }
                        is StripeSubscriptionUiState.Dialog.Success -> {
                            OverlayBackground()
                            SubscriptionSuccessDialog(viewModel::onFinishPayment)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}

@Composable
private fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(86.dp),
            color = colorResource(id = R.color.teal_700),
            strokeWidth = 2.dp
        )
    }
}

@Composable
private fun PaymentView(url: String, onCatchRedirectUrl: (String) -> Unit) {
    // `factory` builds the WebView once with the first URL. `update` runs after it and again on
    // recomposition, calling `loadUrl` on the same view.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { createWebView(it, url, onCatchRedirectUrl) },
        update = { it.loadUrl(url) }
    )
}

@Composable
private fun OverlayBackground() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.surface_main))
    )
}

/**
 * The lint suppression covers the JavaScript setting below.
 */
@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(
    context: Context,
    url: String,
    onCatchRedirectUrl: (String) -> Unit
): WebView = WebView(context).apply {
    // Match-parent lets the WebView fill the AndroidView bounds.
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    // The redirect handler is handed to PaymentWebClient, which is how caught URLs reach the view
    // model.
    webViewClient = PaymentWebClient(onCatchRedirectUrl)
    webChromeClient = WebChromeClient()

    // JavaScript is turned on for the loaded payment page.
    settings.javaScriptEnabled = true

    loadUrl(url)
}
