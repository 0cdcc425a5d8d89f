/*
 * Screen states for the likes list: idle, busy, or a failure with its message.
 */
package com.valsavo.genzart.ui.screens.main.profile.liked

sealed class LikesScreenUiState {
    object Loading : LikesScreenUiState()
    object None : LikesScreenUiState()
    class Failure(val message: String) : LikesScreenUiState()
}
