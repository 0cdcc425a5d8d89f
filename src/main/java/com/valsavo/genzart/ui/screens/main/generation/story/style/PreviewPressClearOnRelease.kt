package com.valsavo.genzart.ui.screens.main.generation.story.style

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Waits for the press to end, then stops recording.
private suspend fun PreviewPressClearOnRelease(
    scope: PressGestureScope,
    offset: Offset,
    isRecording: MutableState<Boolean>
) {
    // Suspends until the pointer lifts or the gesture is cancelled, so recording stays on until
    // then.
    scope.awaitRelease()
    isRecording.value = false
}
