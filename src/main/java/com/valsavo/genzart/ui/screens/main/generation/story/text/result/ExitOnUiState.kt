package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import kotlinx.coroutines.CoroutineScope

/**
 * Run from the screen's LaunchedEffect: leaves the screen once the post has been flagged.
 */
internal suspend fun CoroutineScope.exitOnUiState(
    uiState: RealtimeImageResultUiState,
    onExit: () -> Unit,
) = ExitOnFlaggedEffect(uiState, onExit)(this)
