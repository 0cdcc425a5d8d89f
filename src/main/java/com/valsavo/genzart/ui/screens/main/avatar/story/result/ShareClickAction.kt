/*
 * Handles the share button by sending a click event through the view model, then asking it to
 * share the avatar with the same context.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import android.content.Context

internal class ShareClickAction(
    private val viewModel: AvatarStoryResultViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.sendButtonClickEvent("Avatar_Story_Generation_Result_Share_Button", null, context)
        viewModel.onShareAvatar(context)
    }

}
