package com.valsavo.genzart.ui.screens.main.profile.profile.edit

import dagger.hilt.android.lifecycle.HiltViewModel
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.usecase.profile.ChangeProfilePhotoUseCase
import com.valsavo.genzart.usecase.profile.DeleteProfileImageUseCase
import com.valsavo.genzart.usecase.username.SaveUsernameUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val profileSessionService: ProfileSessionService,
    private val changeProfilePhotoUseCase: ChangeProfilePhotoUseCase,
    private val saveProfileUsernameUseCase: SaveUsernameUseCase,
    private val deleteProfileImageUseCase: DeleteProfileImageUseCase,
) : ViewModel() {

    val profileImageUri = MutableStateFlow<Uri?>(null)
    val username = MutableStateFlow("")
    private val profile = MutableStateFlow<Profile?>(null)

    private val _editProfileUiState = MutableStateFlow<EditProfileUiState>(EditProfileUiState.None)
    val editProfileUiState: StateFlow<EditProfileUiState> = _editProfileUiState

    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets

    private fun handleChangeUsernameResult(result: SaveUsernameUseCase.Result) {
        val state = when (result) {
            is SaveUsernameUseCase.Result.Success -> EditProfileUiState.Success
            is SaveUsernameUseCase.Result.Failure.UsernameExists -> EditProfileUiState.UsernameExists
            is SaveUsernameUseCase.Result.Failure.UsernameInvalid -> EditProfileUiState.UsernameInvalid
            is SaveUsernameUseCase.Result.Failure.UsernameLength -> EditProfileUiState.UsernameLengthWrong
            is SaveUsernameUseCase.Result.Failure.Error -> EditProfileUiState.Error(result.message)
        }
        _editProfileUiState.value = state
    }

    /**
     * Success resets to None rather than Success, so a deletion shows no completion state.
     */
    private fun handleDeletionResult(result: Result<Unit>) =
        result.takeIf { it.isSuccess }
            ?.let { _editProfileUiState.value = EditProfileUiState.None }
            ?: run { _editProfileUiState.value = EditProfileUiState.Error(result.exceptionOrNull()?.localizedMessage ?: "Unknown error") }

    /**
     * Handles the result of collecting the profile session state.
     * Updates the UI state based on the profile or profile state.
     *
     * @param result The result of collecting the profile session state.
     */
    internal fun handleResult(result: ProfileSessionService.ProfileState) {
        val state = when (result) {
            is ProfileSessionService.ProfileState.Loaded -> {
                // Loaded overwrites the editable image and username fields, so a fresh emission
                // discards unsaved edits.
                profileImageUri.value = result.profile.photoUrl.toUri()
                username.value = result.profile.username
                // The loaded profile is the baseline that saveChanges compares against to decide
                // what to upload.
                profile.value = result.profile
                EditProfileUiState.None
            }

            is ProfileSessionService.ProfileState.Error -> EditProfileUiState.Error(
                result.error.localizedMessage ?: "Unknown error"
            )

            else -> EditProfileUiState.Loading
        }
        _editProfileUiState.value = state
    }

    /**
     * Changes the profile image to the specified URI.
     *
     * @param imageUri The URI of the new profile image.
     */
    fun changeProfileImage(imageUri: Uri?) {
        // Only the local value changes; nothing is uploaded until saveChanges runs.
        profileImageUri.value = imageUri
    }

    /**
     * Clears the current UI state, resetting it to [EditProfileUiState.None].
     */
    fun clearState() {
        _editProfileUiState.value = EditProfileUiState.None
    }

    /**
     * Deletes the current profile image, sets the URI to empty, and updates the UI state.
     */
    fun deleteImage() {
        viewModelScope.launch {
            _editProfileUiState.value = EditProfileUiState.Loading
            // The URI is cleared before the delete call returns, so the image disappears from the
            // UI even if the deletion later fails.
            profileImageUri.value = "".toUri()
            handleDeletionResult(deleteProfileImageUseCase.delete())
        }
    }

    /**
     * Initiates the process of fetching the latest user data.
     */
    fun fetchUserData() {
        viewModelScope.launch {
            _editProfileUiState.value = EditProfileUiState.Loading
            // The launched coroutine stays in collectState for as long as it keeps collecting, and
            // every emitted state overwrites the UI state, including any Success or Error set by a
            // save.
            profileSessionService.collectState { handleResult(it) }
        }
    }

    /**
     * Saves the current changes to the profile, including the username and profile image.
     */
    fun saveChanges() {
        viewModelScope.launch {
            _editProfileUiState.value = EditProfileUiState.Loading

            // Check if the profile image has changed
            val isImageUrlChanged = profile.value?.photoUrl != profileImageUri.value.toString()
            if (isImageUrlChanged) {
                val uploadResult = changeProfilePhotoUseCase.upload(profileImageUri.value)

                uploadResult.onFailure { exception ->
                    _editProfileUiState.value = EditProfileUiState.Error(
                        exception.localizedMessage ?: "Unknown error"
                    )
                    // Returning from the launch skips the username save, so a failed upload leaves
                    // the username untouched and the Error state in place.
                    return@launch
                }
            }

            // Check if the username has changed
            val isChangeUserName = profile.value?.username != username.value
            if (isChangeUserName) {
                saveProfileUsernameUseCase
                    .save(SaveUsernameUseCase.Params(username = username.value))
                    .also { result -> handleChangeUsernameResult(result = result) }
            } else {
                // With no username change, Success is reported here; after an image upload alone
                // this is the only success signal.
                _editProfileUiState.value = EditProfileUiState.Success
            }
        }
    }
}
