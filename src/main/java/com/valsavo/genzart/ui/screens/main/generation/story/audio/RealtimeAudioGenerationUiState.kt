/*
 * Lists the states of an audio recording screen: idle, canceled, recording, or finished with the
 * file path plus a filter id and size.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

sealed class RealtimeAudioGenerationUiState {
    object None : RealtimeAudioGenerationUiState()
    object Canceled : RealtimeAudioGenerationUiState()
    object Recording : RealtimeAudioGenerationUiState()
    class RecordingFinished(
        val filePath: String,
        val filterId: Int,
        val width: Int,
        val height: Int
    ) : RealtimeAudioGenerationUiState()
}
