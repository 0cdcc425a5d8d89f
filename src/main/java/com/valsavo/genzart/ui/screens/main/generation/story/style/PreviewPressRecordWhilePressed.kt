/*
 * Holds the shared recording flag true from the start of a press until its release, suspending in
 * between.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Records for as long as the press lasts.
private suspend fun PreviewPressRecordWhilePressed(
    scope: PressGestureScope,
    offset: Offset,
    isRecording: MutableState<Boolean>
) {
    // Set before suspending so observers see it during the press.
    isRecording.value = true
    scope.awaitRelease()
    isRecording.value = false
}
