package com.valsavo.genzart.ui.screens.main.paywall.coins.model

/**
 * What the coins paywall offers the current user. DEFAULT holds until the first profile arrives.
 */
sealed class TypeCoinsUiState {
    object Unknown : TypeCoinsUiState()

    /**
     * Both subtypes carry isAuth, so the invite check works whether or not the user subscribes.
     */
    sealed class Type(val isAuth: Boolean) : TypeCoinsUiState() {
        /**
         * The user already has a subscription (paid or free): only inviting friends is offered.
         */
        class Coins(isAuth: Boolean) : Type(isAuth)

        /**
         * No subscription yet: inviting friends or subscribing, with the trial while it is
         * available.
         */
        class CoinsAndSubscription(isAuth: Boolean, val isTrialAvailable: Boolean) : Type(isAuth)
    }

    companion object {
        val DEFAULT: TypeCoinsUiState = Unknown

        /**
         * A subscription always wins: with hasSubscription true, isTrialAvailable is dropped and
         * Coins is returned.
         */
        fun fetch(isAuth: Boolean, hasSubscription: Boolean, isTrialAvailable: Boolean): TypeCoinsUiState =
            if (hasSubscription) Type.Coins(isAuth)
            else Type.CoinsAndSubscription(isAuth, isTrialAvailable)
    }
}

/**
 * Only a user with a linked account can invite; before the profile is known nobody can.
 */
fun TypeCoinsUiState.isAuthUser(): Boolean = this is TypeCoinsUiState.Type && isAuth

/**
 * True only for Coins. CoinsAndSubscription means no subscription yet.
 */
fun TypeCoinsUiState.Type.hasSubscription(): Boolean = this is TypeCoinsUiState.Type.Coins
