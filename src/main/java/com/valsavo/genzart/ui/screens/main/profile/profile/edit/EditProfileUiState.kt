/*
 * Lists the states the edit-profile flow can report. The fragment acts only on Success, while the
 * three username states mark separate validation outcomes.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.edit

sealed class EditProfileUiState {
    object None : EditProfileUiState()
    object Loading : EditProfileUiState()
    object Success : EditProfileUiState()
    data class Error(val message: String) : EditProfileUiState()

    object UsernameLengthWrong : EditProfileUiState()
    object UsernameInvalid : EditProfileUiState()
    object UsernameExists : EditProfileUiState()
}
