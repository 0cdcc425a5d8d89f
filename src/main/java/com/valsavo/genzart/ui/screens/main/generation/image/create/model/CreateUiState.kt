/*
 * Sealed screen states: nothing pending, an empty-prompt dialog, or navigation to subscription or
 * generation.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create.model

sealed class CreateUiState {
    object None : CreateUiState()
    sealed class Dialog : CreateUiState() {
        object EmptyPrompt : Dialog()
    }
    sealed class Navigation : CreateUiState() {
        object Subscription : Navigation()
        data class Generation(
            val prompt: String, val height: Int, val width: Int, val filterId: String
        ) : Navigation()
        /**
         * The constructor takes width before height, the reverse of Generation's order.
         */
        data class RealtimeGeneration(
            val width: Int, val height: Int, val filterId: String
        ) : Navigation()
    }
}
