/*
 * Album screen states: a failure with its message, loading, or idle.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.album

sealed class AlbumScreenUiState {
    class Failure(val message: String) : AlbumScreenUiState()
    object Loading : AlbumScreenUiState()
    object None : AlbumScreenUiState()
}
