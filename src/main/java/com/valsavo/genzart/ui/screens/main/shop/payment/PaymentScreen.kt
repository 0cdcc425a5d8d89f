/*
 * Shows a payment web page under a header, with loading, failure and success layers driven by the
 * view model's UI state. PaymentScreen collects three flows from PaymentViewModel: the UI state,
 * the page URL and the window insets. The WebView is created only once the URL is non-null. The
 * redirect callback and the success dialog's button route control back to the view model through
 * onCatchRedirectUrl and onFinishPayment. State layers are drawn after the WebView in the same
 * Box, so they cover it.
 */
package com.valsavo.genzart.ui.screens.main.shop.payment

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppSimpleHeader
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.shop.payment.dialog.PaymentSuccessDialog
import com.valsavo.genzart.ui.screens.main.shop.payment.model.PaymentUiState
import com.valsavo.genzart.ui.screens.main.shop.payment.model.PaymentWebClient
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun PaymentScreen(
    viewModel: PaymentViewModel,
    onBack: () -> Unit,
) {
    // These initial values apply until each flow emits; None matches no branch below, so nothing
    // covers the page.
    val uiState = viewModel.uiState.collectAsState(PaymentUiState.None).value
    val url = viewModel.url.collectAsState(null).value
    val insets = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty).value

    GenZArtTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.surface_main),
        ) {
            Column(
                modifier = Modifier
                    .padding(top = insets.top, bottom = insets.bottom)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AppSimpleHeader(
                    title = stringResource(R.string.text_payment),
                    onBack = onBack,
                )
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // While the URL is null no WebView exists, but the header and any state layer
                    // still show.
                    url?.let {
                        PaymentView(
                            url = it,
                            onCatchRedirectUrl = viewModel::onCatchRedirectUrl,
                        )
                    }
                    // Declared after PaymentView in the same Box, so every layer chosen here is
                    // stacked above the WebView.
                    when (uiState) {
                        is PaymentUiState.Loading -> LoadingView()

                        is PaymentUiState.Failure -> AppAlert(
                            title = uiState.message ?: stringResource(R.string.alert_title_unknown),
                            titleConfirmButton = stringResource(R.string.alert_button_ok),
                            onConfirm = onBack,
                        )

                        is PaymentUiState.Success -> OverlayBackground()

                        is PaymentUiState.Dialog.Success -> {
                            OverlayBackground()
                            PaymentSuccessDialog(
                                onButtonClick = viewModel::onFinishPayment,
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}

@Composable
private fun PaymentView(url: String, onCatchRedirectUrl: (String) -> Unit) {
    // factory builds the WebView once with the first URL, while update reruns loadUrl with the
    // current url, so a new URL reloads the same view instead of creating another.
    AndroidView(
        factory = { context -> createWebView(context, url, onCatchRedirectUrl) },
        modifier = Modifier.fillMaxSize(),
        update = { webView -> webView.loadUrl(url) },
    )
}

@Composable
private fun OverlayBackground() {
    // It fills the whole Box with the screen's surface colour, so nothing beneath it stays
    // visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.surface_main))
    )
}

@Composable
private fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(86.dp),
            color = colorResource(R.color.teal_700),
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Suppresses the lint warning for enabling JavaScript below.
 */
@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(
    context: Context,
    url: String,
    onCatchRedirectUrl: (String) -> Unit,
): WebView = WebView(context).apply {
    // Match-parent on both axes lets the view take all the space the AndroidView gives it.
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    // The callback passed to PaymentWebClient is the only path from the page back to the view
    // model.
    webViewClient = PaymentWebClient(onCatchRedirectUrl)
    webChromeClient = WebChromeClient()
    settings.javaScriptEnabled = true
    loadUrl(url)
}
