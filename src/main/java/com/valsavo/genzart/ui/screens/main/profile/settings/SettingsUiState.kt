/*
 * Lists the states the settings view model reports; Loading may carry an optional message id.
 */
package com.valsavo.genzart.ui.screens.main.profile.settings

sealed class SettingsUiState {
    class Loading(val messageId: Int? = null) : SettingsUiState()
    object Success : SettingsUiState()
    class Error(val message: String) : SettingsUiState()
    object None : SettingsUiState()
}
