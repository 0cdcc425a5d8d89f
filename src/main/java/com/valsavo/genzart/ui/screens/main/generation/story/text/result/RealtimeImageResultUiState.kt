/*
 * Models the result screen as idle, loading with an optional text id, flagged, or failed, where a
 * failure is either an Instagram share failure or carries a message.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

sealed class RealtimeImageResultUiState {
    object None : RealtimeImageResultUiState()
    class Loading(
        val textId: Int? = null,
    ) : RealtimeImageResultUiState()

    object Flagged : RealtimeImageResultUiState()
    sealed class Failure : RealtimeImageResultUiState() {
        object InstagramShareFailed : Failure()
        class Other(
            val message: String,
        ) : Failure()
    }
}
