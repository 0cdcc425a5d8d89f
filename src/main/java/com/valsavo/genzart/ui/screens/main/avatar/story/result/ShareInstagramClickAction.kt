/*
 * Handles the Instagram share button by sending a click event through the view model, then calling
 * onShareAvatarInstagram with the same context, in that order.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import android.content.Context

internal class ShareInstagramClickAction(
    private val viewModel: AvatarStoryResultViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonClickEvent(
            "Avatar_Story_Generation_Result_Share_To_Instagram_Button",
            null,
            context
        )
        viewModel.onShareAvatarInstagram(context)
    }

}
