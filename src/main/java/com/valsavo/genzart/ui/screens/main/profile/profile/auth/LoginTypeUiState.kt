/*
 * Sign-in sheet states; the fragment acts only on Success, clearing it and dismissing itself.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.auth

sealed class LoginTypeUiState {
    object None : LoginTypeUiState()
    object Loading : LoginTypeUiState()
    class Error(val message: String) : LoginTypeUiState()
    object Success : LoginTypeUiState()
}
