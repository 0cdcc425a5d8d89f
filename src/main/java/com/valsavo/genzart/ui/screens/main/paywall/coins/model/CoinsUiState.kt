package com.valsavo.genzart.ui.screens.main.paywall.coins.model

/**
 * One-shot action state of the coins paywall. Not sealed: the screen reacts only to the states it
 * names and ignores the rest.
 */
abstract class CoinsUiState {
    object Idle : CoinsUiState()

    /**
     * An invite link is being made and shared.
     */
    object Loading : CoinsUiState()

    /**
     * Inviting needs a linked account; the screen offers the login first.
     */
    object CreateAccount : CoinsUiState()

    companion object {
        /**
         * A new screen starts with no invite in progress.
         */
        val DEFAULT: CoinsUiState = Idle
    }
}

/**
 * Only Loading counts. Idle and CreateAccount both return false.
 */
fun CoinsUiState.isLoading(): Boolean = this is CoinsUiState.Loading
