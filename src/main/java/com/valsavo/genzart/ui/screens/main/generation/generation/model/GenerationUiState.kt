/*
 * Models the generation screen as loading, a finished image URL, or a failure message.
 */
package com.valsavo.genzart.ui.screens.main.generation.generation.model

sealed class GenerationUiState {

    object Loading: GenerationUiState()

    data class Success(
        val imageUrl: String
    ): GenerationUiState()

    data class Failure(
        val message: String
    ): GenerationUiState()

}
