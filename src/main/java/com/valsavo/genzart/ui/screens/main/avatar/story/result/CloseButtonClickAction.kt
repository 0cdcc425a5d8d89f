/*
 * Handles the close button by sending a click event through the view model and then calling
 * onCrossClicked, so the event precedes the callback.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import android.content.Context

internal class CloseButtonClickAction(
    private val viewModel: AvatarStoryResultViewModel,
    private val context: Context,
    private val onCrossClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonClickEvent("Avatar_Story_Generation_Result_Close_Button", null, context)
        onCrossClicked()
    }

}
