/*
 * Lists the payment screen's states, where Dialog nests its own Success so that a success dialog
 * is a different state from the plain Success.
 */
package com.valsavo.genzart.ui.screens.main.paywall.stripe.model

sealed class StripeSubscriptionUiState {

    object None : StripeSubscriptionUiState()
    object Loading : StripeSubscriptionUiState()
    sealed class Dialog : StripeSubscriptionUiState() {
        object Success : Dialog()
    }

    data class Failure(val message: String?) : StripeSubscriptionUiState()
    object Success : StripeSubscriptionUiState()
    object Cancel : StripeSubscriptionUiState()
}
