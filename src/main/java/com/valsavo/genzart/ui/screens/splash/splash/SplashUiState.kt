/*
 * Closed set of splash states; the splash screen reacts only to Failure.
 */
package com.valsavo.genzart.ui.screens.splash.splash

sealed class SplashUiState {

    object Failure : SplashUiState()

    object Authorized : SplashUiState()

    object ReferralAuth : SplashUiState()

    object None : SplashUiState()
}
