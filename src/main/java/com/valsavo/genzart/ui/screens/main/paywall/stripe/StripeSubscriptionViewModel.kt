/*
 * Runs the payment screen's state: onStart fetches a payment URL through the use case and
 * publishes it on url, while uiState goes to Loading, then back to None on success or to Failure
 * with the message. Redirects caught from the page turn the success and cancel addresses into
 * Dialog.Success and Cancel, and onFinishPayment posts the plain Success. Insets come straight
 * from the shared service.
 */
package com.valsavo.genzart.ui.screens.main.paywall.stripe

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.paywall.stripe.model.StripeSubscriptionUiState
import com.valsavo.genzart.usecase.subscription.StripeSubscriptionGetUrlUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StripeSubscriptionViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val stripeUrlUseCase: StripeSubscriptionGetUrlUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    /**
     * This is the service's own flow object rather than a copy, so its values are shared with
     * every other holder.
     */
    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets

    private val _uiState = MutableStateFlow<StripeSubscriptionUiState>(StripeSubscriptionUiState.None)
    val uiState: StateFlow<StripeSubscriptionUiState> = _uiState.asStateFlow()

    /**
     * Stays null until a fetch succeeds, and a failed fetch keeps any earlier URL.
     */
    private val _url = MutableStateFlow<String?>(null)
    val url: StateFlow<String?> = _url.asStateFlow()

    fun sendScreenViewEvent(
        context: Context,
        params: Map<String, Any>? = null,
        screenName: String,
    ) {
        eventLoggingHelper.logScreenView(
            context = context,
            screenName = screenName,
            params = params,
        )
    }

    fun onStart(userId: String, email: String, subscriptionId: String) {
        loadPaymentUrl(userId = userId, email = email, subscriptionId = subscriptionId)
    }

    fun onFinishPayment() {
        // This is a different state from Dialog.Success, which the success redirect posts.
        _uiState.postValue(StripeSubscriptionUiState.Success)
    }

    // The payment page ends by redirecting to one of these addresses
    fun onCatchRedirectUrl(url: String) {
        viewModelScope.launch {
            // The match is exact, so an address with extra query text or a trailing slash falls to
            // else and leaves the state unchanged.
            when (url) {
                "https://ex.com/success" -> _uiState.postValue(StripeSubscriptionUiState.Dialog.Success)
                "https://ex.com/cancel" -> _uiState.postValue(StripeSubscriptionUiState.Cancel)
                else -> {}
            }
        }
    }

    private fun loadPaymentUrl(
        userId: String,
        email: String,
        subscriptionId: String,
    ) {
        viewModelScope.launch {
            // Loading is posted before the suspending fetch, so it shows while the call is in
            // progress.
            _uiState.postValue(StripeSubscriptionUiState.Loading)
            val result = stripeUrlUseCase.fetch(
                userId = userId,
                email = email,
                subscriptionId = subscriptionId,
            )
            when (result) {
                is StripeSubscriptionGetUrlUseCase.Result.Failure -> _uiState.postValue(
                    StripeSubscriptionUiState.Failure(result.message),
                )

                is StripeSubscriptionGetUrlUseCase.Result.Success -> {
                    _url.postValue(result.url)
                    // After a success the state is the same as at the start, so only a non-null
                    // url marks the loaded case.
                    _uiState.postValue(StripeSubscriptionUiState.None)
                }
            }
        }
    }
}
