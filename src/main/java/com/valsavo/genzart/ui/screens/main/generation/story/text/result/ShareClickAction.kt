/*
 * Share-button callback that logs the click first, then asks the view model to open content
 * selection for sharing.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.content.Context

class ShareClickAction(
    private val viewModel: RealtimeImageResultViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendButtonClickEvent(
            context = context,
            buttonName = "Realtime_Generator_Result_Share_Button"
        )
        viewModel.onSelectContentForSharePost()
    }
}
