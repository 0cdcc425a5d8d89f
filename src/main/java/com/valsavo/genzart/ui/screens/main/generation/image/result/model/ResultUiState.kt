/*
 * Closed set of states for the image result screen, with failures grouped by cause.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result.model

sealed class ResultUiState {

    object None : ResultUiState()

    object Loading : ResultUiState()

    object Downloaded : ResultUiState()

    object Flagged : ResultUiState()

    /**
     * Nesting lets callers match any Failure at once or each cause separately.
     */
    sealed class Failure : ResultUiState() {

        object Permissions : Failure()

        object Upscale : Failure()

        object Other : Failure()

    }

}
