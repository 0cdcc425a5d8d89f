/*
 * Runs the payment screen's state. onStart asks PaymentUrlUseCase for a payment URL for the order
 * and shows Loading while it waits. On success it publishes the URL on url and puts uiState back
 * to None; on failure it sets Failure with the use case's message. Later, the screen reports
 * redirects through onCatchRedirectUrl, which can move uiState to the success dialog or to Cancel,
 * and onFinishPayment sets the final Success. The analytics methods pass their arguments to the
 * logging helper unchanged.
 */
package com.valsavo.genzart.ui.screens.main.shop.payment

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.shop.payment.model.PaymentUiState
import com.valsavo.genzart.usecase.shop.PaymentUrlUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val paymentUrlUseCase: PaymentUrlUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    /**
     * Passed through from the insets service so the screen can read insets without holding the
     * service itself.
     */
    val insets = insetsService.insets

    /**
     * None is both the starting state and the state after a successful fetch, so None together
     * with a non-null url means the page is ready to show.
     */
    private val _uiState = MutableStateFlow<PaymentUiState>(PaymentUiState.None)
    val uiState: StateFlow<PaymentUiState> = _uiState.asStateFlow()

    /**
     * Stays null until a fetch succeeds, and a later failed fetch does not clear a URL set
     * earlier.
     */
    private val _url = MutableStateFlow<String?>(null)
    val url: StateFlow<String?> = _url.asStateFlow()

    private fun loadPaymentUrl(orderId: Int, imageUrl: String?, price: Double?, quantity: Int) {
        viewModelScope.launch {
            _uiState.postValue(PaymentUiState.Loading)
            val newState = when (val result = paymentUrlUseCase.fetch(price, imageUrl, orderId, quantity)) {
                is PaymentUrlUseCase.Result.Success -> {
                    // The URL is posted before uiState returns to None, so an observer that sees
                    // Loading end can already read the URL.
                    _url.postValue(result.url)
                    PaymentUiState.None
                }

                is PaymentUrlUseCase.Result.Failure ->
                    PaymentUiState.Failure(result.message)
            }
            _uiState.postValue(newState)
        }
    }

    // Reacts to the payment page redirecting to its success or cancel target
    fun onCatchRedirectUrl(url: String) {
        viewModelScope.launch {
            // Only exact string matches act, so any other URL, including one with extra query
            // parameters, leaves uiState unchanged.
            when(url) {
                "https://ex.com/success" -> _uiState.postValue(PaymentUiState.Dialog.Success)
                "https://ex.com/cancel" -> _uiState.postValue(PaymentUiState.Cancel)
            }
        }
    }

    /**
     * Final Success is kept apart from Dialog.Success, which the success redirect sets first.
     */
    fun onFinishPayment() {
        _uiState.postValue(PaymentUiState.Success)
    }

    /**
     * There is no guard against repeat calls, so each call starts another fetch.
     */
    fun onStart(orderId: Int, price: Double?, imageUrl: String?, quantity: Int) {
        loadPaymentUrl(orderId, imageUrl, price, quantity)
    }

    /**
     * Context and params, which default to null, are forwarded unchanged.
     */
    fun sendButtonClickEvent(context: Context, buttonName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }
}
