/*
 * Defines the result-modify screen's states: idle, loading, failure with a message, and two
 * successes, save and discard.
 */
package com.valsavo.genzart.ui.screens.main.modify.result.model

sealed class ResultModifyUiState {
    object None : ResultModifyUiState()
    object Loading : ResultModifyUiState()
    data class Failure(val message: String) : ResultModifyUiState()
    sealed class Success : ResultModifyUiState() {
        object Save : Success()
        object Discard : Success()
    }
}
