/*
 * Handles the stop-record button: it sends a named button event through the view model, then tells
 * it to finish recording.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import android.content.Context

class StopRecordingAction(
    private val viewModel: RealtimeAudioGenerationViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonEvent("Voice_Story_Generation_Stop_Record_Button", context = context)
        viewModel.onFinishRecording()
    }
}
