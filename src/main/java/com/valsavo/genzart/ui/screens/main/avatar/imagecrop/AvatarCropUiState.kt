/*
 * Models the crop screen's save state: None before any save or after clearing, Loading while
 * saving, then Success with the mapped image or Failure with a message.
 */
package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import com.valsavo.genzart.model.reference.ReferenceImageUi

sealed class AvatarCropUiState {
    object Loading : AvatarCropUiState()

    class Success(var referenceImage: ReferenceImageUi) : AvatarCropUiState()

    class Failure(var message: String) : AvatarCropUiState()

    object None : AvatarCropUiState() // initial state, also set by clearState
}
