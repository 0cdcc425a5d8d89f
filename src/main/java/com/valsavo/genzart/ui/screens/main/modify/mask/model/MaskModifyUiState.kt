/*
 * Screen states: Loading, None, or Navigation that either removes, or changes with a filter code,
 * image URL and selected-area flag.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask.model

sealed class MaskModifyUiState {
    object Loading : MaskModifyUiState()

    sealed class Navigation : MaskModifyUiState() {
        object Remove : Navigation()
        data class Change(val filterCode: Int, val imageUrl: String, val isSelectedArea: Boolean) :
            Navigation()
    }

    object None : MaskModifyUiState()
}
