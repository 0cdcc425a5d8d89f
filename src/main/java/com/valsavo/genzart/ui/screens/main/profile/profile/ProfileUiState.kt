/*
 * Sealed set of profile screen states: idle, loading, success, or an error that carries its
 * message.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

sealed class ProfileUiState {
    object None : ProfileUiState()
    object Loading : ProfileUiState()
    object Success : ProfileUiState()
    class Error(val message: String) : ProfileUiState()
}
