/*
 * Closed set of states for the auth screen: idle, loading, an error carrying its message, or a
 * navigation target.
 */
package com.valsavo.genzart.ui.screens.splash.auth.model

sealed class AuthUiState {
    object None : AuthUiState()
    object Loading : AuthUiState()
    class Error(val message: String) : AuthUiState()

    sealed class Navigation : AuthUiState() {
        object Welcome : Navigation()
        object Main : Navigation()
    }
}
