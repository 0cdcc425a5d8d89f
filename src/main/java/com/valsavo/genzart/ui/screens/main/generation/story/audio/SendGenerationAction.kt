/*
 * Handles the send button: it sends a named button event through the view model, then passes
 * width, height, filterId and filePath unchanged to the onStartGeneration callback.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import android.content.Context

class SendGenerationAction(
    private val viewModel: RealtimeAudioGenerationViewModel,
    private val context: Context,
    private val onStartGeneration: (width: Int, height: Int, filterId: Int, filePath: String) -> Unit,
) : (Int, Int, Int, String) -> Unit {
    override fun invoke(width: Int, height: Int, filterId: Int, filePath: String) {
        viewModel.sendButtonEvent("Voice_Story_Generation_Send_Button", context = context)
        onStartGeneration(width, height, filterId, filePath)
    }
}
