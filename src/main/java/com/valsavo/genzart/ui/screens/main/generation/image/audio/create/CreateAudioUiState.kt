package com.valsavo.genzart.ui.screens.main.generation.image.audio.create

/**
 * One-shot state of the add-music screens: an empty-prompt alert or the request to open the audio
 * generation screen.
 */
sealed class CreateAudioUiState {
    object None : CreateAudioUiState()
    object EmptyPrompt : CreateAudioUiState()
    /**
     * Carries three of the nine values the navigation action out of this screen takes.
     */
    data class Generation(
        val postId: String,
        val prompt: String,
        val isMusic: Boolean,
    ) : CreateAudioUiState()
}
