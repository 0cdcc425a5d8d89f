/*
 * Three states for the inpainting modify screen: loading, success with post id and image URL, or
 * failure message.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.inpainting.model

sealed class InpaintingModifyUiState {
    object Loading : InpaintingModifyUiState()
    data class Success(val postId: String, val imageUrl: String) : InpaintingModifyUiState()
    data class Failure(val message: String) : InpaintingModifyUiState()
}
