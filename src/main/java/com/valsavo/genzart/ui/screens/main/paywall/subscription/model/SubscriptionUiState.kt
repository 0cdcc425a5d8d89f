/*
 * Defines four subscription screen states as a sealed hierarchy, so exhaustive when expressions
 * need no else branch.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription.model

sealed class SubscriptionUiState {
    /**
     * The only state that carries data.
     */
    data class Subscription(
        val subscriptionId: String,
        val isStripe: Boolean,
        val userId: String,
        val email: String
    ) : SubscriptionUiState()

    object None : SubscriptionUiState()

    object CreateAccount : SubscriptionUiState()

    object Close : SubscriptionUiState()
}
