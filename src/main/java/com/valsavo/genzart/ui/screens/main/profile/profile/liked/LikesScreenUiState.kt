/*
 * Defines the liked-items screen states: none, loading, or failed with a message.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.liked

sealed class LikesScreenUiState {
    object None : LikesScreenUiState()
    object Loading : LikesScreenUiState()
    class Failure(val message: String) : LikesScreenUiState()
}
