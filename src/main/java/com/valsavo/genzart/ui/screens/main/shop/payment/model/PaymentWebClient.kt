/*
 * Watches navigation inside a payment WebView. Each URL the page navigates to is first handed to
 * onCatchRedirectUrl and then loaded in the same view. Load errors are only logged, and the
 * default handling still runs afterwards.
 */
package com.valsavo.genzart.ui.screens.main.shop.payment.model

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valsavo.genzart.util.helpers.toLog

class PaymentWebClient(val onCatchRedirectUrl: (String) -> Unit) : WebViewClient() {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        toLog(this, "Error: [code=${error?.errorCode}], [description=${error?.description}], [failingUrl=${request?.url}]")
        super.onReceivedError(view, request, error)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        toLog(this, "Error [OLD]: [code=$errorCode], [description=$description], [failingUrl=$failingUrl]")
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * Returning true tells the WebView the app has handled the URL, so the explicit loadUrl is
     * what actually loads it. The callback sees each URL before that load starts.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        onCatchRedirectUrl(request.url.toString())

        view.loadUrl(request.url.toString())
        toLog(this, "Redirect URL", request.url.toString())
        return true
    }

    /**
     * Older API form of the method above, with the same report, then load, then log steps.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        onCatchRedirectUrl(url)

        view.loadUrl(url)
        toLog(this, "Redirect URL [OLD]", url)

        return true
    }
}
