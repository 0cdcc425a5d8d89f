/*
 * Models the states a payment screen can be in: idle, loading, succeeded, cancelled, failed with
 * an optional message, or showing a success dialog.
 */
package com.valsavo.genzart.ui.screens.main.shop.payment.model

sealed class PaymentUiState {
    object None : PaymentUiState()

    object Loading : PaymentUiState()
    object Success : PaymentUiState()
    object Cancel : PaymentUiState()
    data class Failure(val message: String?) : PaymentUiState()

    sealed class Dialog : PaymentUiState() {
        object Success : Dialog()
    }
}
