/*
 * Closed set of four singleton states, so a when over them can list every case without an else
 * branch.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium.model

sealed class PremiumUiState {
    object None : PremiumUiState()

    object Close : PremiumUiState()

    object CreateAccount : PremiumUiState()

    object Subscription : PremiumUiState()
}
