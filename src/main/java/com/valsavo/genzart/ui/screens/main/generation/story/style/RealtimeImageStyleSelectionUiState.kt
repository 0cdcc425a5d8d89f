/*
 * The state is either None or a generation request holding a filter id plus width and height.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

sealed class RealtimeImageStyleSelectionUiState {

    class RealtimeAudioGeneration(
        val filterId: Int,
        val width: Int,
        val height: Int,
    ) : RealtimeImageStyleSelectionUiState()

    object None : RealtimeImageStyleSelectionUiState()
}
