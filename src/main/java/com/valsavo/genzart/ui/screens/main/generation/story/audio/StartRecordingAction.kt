/*
 * Handles the start-record button: it sends a named button event through the view model, then asks
 * the view model to start recording.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import android.content.Context

class StartRecordingAction(
    private val viewModel: RealtimeAudioGenerationViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonEvent("Voice_Story_Generation_Start_Record_Button", context = context)
        viewModel.onStartRecording()
    }
}
