/*
 * Uploads a cropped avatar bitmap and reports its progress to the screen through a state flow that
 * starts at None. uploadImage sets Loading, waits for the upload use case inside viewModelScope,
 * then maps the result to Success with the image URL or Failure with the message. clearState puts
 * the flow back to None. The window insets from the injected service are passed through unchanged
 * for the view.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.crop

import dagger.hilt.android.lifecycle.HiltViewModel
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.usecase.profile.UploadAvatarUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileImageCropViewModel @Inject constructor(
  windowInsetsService: WindowInsetsService,
  private val uploadAvatarUseCase: UploadAvatarUseCase,
) : ViewModel() {

  val insets = windowInsetsService.insets

  private val _uiState = MutableStateFlow<ProfileImageCropUiState>(ProfileImageCropUiState.None)
  val uiState: StateFlow<ProfileImageCropUiState> = _uiState.asStateFlow()

  /**
   * Result kinds other than Success and Failure leave the state untouched, so the flow stays at
   * Loading.
   */
  private fun handleResult(result: UploadAvatarUseCase.Result) {
    when (result) {
      is UploadAvatarUseCase.Result.Success -> _uiState.value =
          ProfileImageCropUiState.Success(result.imageUrl)

      is UploadAvatarUseCase.Result.Failure -> _uiState.value =
          ProfileImageCropUiState.Failure(result.message)

      else -> {}
    }
  }

  fun clearState() {
    _uiState.value = ProfileImageCropUiState.None
  }

  fun uploadImage(image: Bitmap) {
    viewModelScope.launch {
      _uiState.value = ProfileImageCropUiState.Loading
      val result = uploadAvatarUseCase.upload(image)
      handleResult(result)
    }
  }
}
