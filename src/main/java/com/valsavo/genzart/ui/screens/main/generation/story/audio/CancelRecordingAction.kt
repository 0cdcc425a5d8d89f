/*
 * Handles the cancel button: it sends a named button event through the view model, then cancels
 * the recording.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import android.content.Context

class CancelRecordingAction(
    private val viewModel: RealtimeAudioGenerationViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonEvent("Voice_Story_Generation_Cancel_Button", context = context)
        viewModel.onCancelRecording()
    }
}
