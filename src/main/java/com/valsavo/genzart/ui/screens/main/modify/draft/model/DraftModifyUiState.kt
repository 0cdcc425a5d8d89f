/*
 * Lists the outcomes of the draft screen's continue action, from idle through loading to success
 * or failure.
 */
package com.valsavo.genzart.ui.screens.main.modify.draft.model

sealed class DraftModifyUiState {
    object None : DraftModifyUiState()
    object Loading : DraftModifyUiState()
    object Success : DraftModifyUiState()
    data class Failure(val message: String) : DraftModifyUiState()
}
