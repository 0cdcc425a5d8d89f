/*
 * Generation screen state: Loading, Success with an image URL, or Failure with a message.
 */
package com.valsavo.genzart.ui.screens.main.generation.model

sealed class GenerationUiState {

    data class Success(val imageUrl: String): GenerationUiState()

    data class Failure(val message: String): GenerationUiState()

    object Loading: GenerationUiState()

}
