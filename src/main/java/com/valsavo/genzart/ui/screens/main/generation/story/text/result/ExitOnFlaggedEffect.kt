/*
 * Calls onExit only when the UI state it was built with is Flagged. Any other state does nothing.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import kotlinx.coroutines.CoroutineScope

class ExitOnFlaggedEffect(
    private val uiState: RealtimeImageResultUiState,
    private val onExit: Function0<Unit>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (uiState is RealtimeImageResultUiState.Flagged) {
            onExit()
        }
    }
}
