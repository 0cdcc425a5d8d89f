/*
 * Handles the start button: it logs a named button event through the view model, then invokes the
 * voice story-generation callback.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import android.content.Context

internal fun StartStoryGenerationClick(viewModel: RealtimeImageStyleSelectionViewModel, context: Context, onStartStoryGenerationByVoice: () -> Unit) {
    viewModel.sendButtonEventClicked(
        context = context,
        buttonName = "Realtime_Generator_Settings_Start_Button"
    )
    onStartStoryGenerationByVoice()
}
