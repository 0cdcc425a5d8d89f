/*
 * Close-button callback that logs the click to the view model and then runs the exit callback.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.content.Context

class CloseClickAction(
    private val viewModel: RealtimeImageResultViewModel,
    private val context: Context,
    private val onExit: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendButtonClickEvent(
            context = context,
            buttonName = "Realtime_Generator_Result_Close_Button"
        )
        // The exit runs only after the event is sent, so the click is logged before the screen
        // closes.
        onExit()
    }
}
