/*
 * Handles the close button: it sends its own named button event, then cancels the recording
 * exactly as cancel does.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import android.content.Context

class CloseRecordingAction(
    private val viewModel: RealtimeAudioGenerationViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonEvent("Voice_Story_Generation_Close_Button", context = context)
        viewModel.onCancelRecording()
    }
}
