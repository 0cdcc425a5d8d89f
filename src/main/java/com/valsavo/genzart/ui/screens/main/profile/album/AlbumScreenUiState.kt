/*
 * Models the album screen's status as idle, loading, or failed with a message string.
 */
package com.valsavo.genzart.ui.screens.main.profile.album

sealed class AlbumScreenUiState {
    object None: AlbumScreenUiState()
    class Failure(val message: String): AlbumScreenUiState()
    object Loading: AlbumScreenUiState()
}
