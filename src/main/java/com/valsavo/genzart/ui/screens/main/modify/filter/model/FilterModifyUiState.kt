/*
 * Three argument-free states for the filter modify screen: none, loading or success.
 */
package com.valsavo.genzart.ui.screens.main.modify.filter.model

internal sealed class FilterModifyUiState {

	object None : FilterModifyUiState()

	object Loading : FilterModifyUiState()

	object Success : FilterModifyUiState()

}
