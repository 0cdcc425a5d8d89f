/*
 * Screen states for saving a selfie: idle, save in progress, saved with the mapped reference
 * image, or failed with a message.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie

import com.valsavo.genzart.model.reference.ReferenceImageUi

sealed class TakeSelfieUiState {
    object None : TakeSelfieUiState()
    object Loading : TakeSelfieUiState()
    class Success(var referenceImage: ReferenceImageUi) : TakeSelfieUiState()
    class Failure(var message: String) : TakeSelfieUiState()
}
