/*
 * The three startup outcomes the splash screen reacts to: pending, signed in, or failed.
 */
package com.valsavo.genzart.ui.screens.splash

sealed class SplashUiState {

    object None : SplashUiState()

    object Authorized : SplashUiState()

    object Failure : SplashUiState()

}
