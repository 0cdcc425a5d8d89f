/*
 * Lists the upload states the crop screen shows: idle, loading, success with a URL, or failure
 * with a message.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.crop

sealed class ProfileImageCropUiState {
  object None : ProfileImageCropUiState()

  object Loading : ProfileImageCropUiState()

  class Success(var imageUrl: String) : ProfileImageCropUiState()

  class Failure(var message: String) : ProfileImageCropUiState()
}
