/*
 * Closed set of reference-image UI states, grouped so callers can match navigation and failure
 * cases exhaustively.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.reference.model

sealed class ReferenceImageUiState {
    object None : ReferenceImageUiState()
    object Loading : ReferenceImageUiState()

    sealed class Navigation : ReferenceImageUiState() {
        /**
         * Only state that carries data; every other state is a singleton object.
         */
        data class Edit(val id: String, val url: String) : Navigation()
        object Selected : Navigation()
    }

    sealed class Failure : ReferenceImageUiState() {
        object UnselectedItem : Failure()
    }
}
