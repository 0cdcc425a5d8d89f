/*
 * Mute callback that logs a click event named for the post kind, then calls HomeViewModel.onMute,
 * which receives no post.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class MutePostAction(
    private val post: PostUiModel?,
    private val viewModel: HomeViewModel,
    private val context: Context,
): () -> Unit {
    override fun invoke() {
        // Unlike CreatorClickAction, story is tested first, so a post for which several checks
        // hold gets the story event; a null post gets the generic one.
        if (post?.isStory() == true) {
            viewModel.sendButtonClickEvent(context, "Story_Cell_Mute_Button")
        } else if (post?.isAvatarStory() == true) {
            viewModel.sendButtonClickEvent(context, "Avatar_Story_Cell_Mute_Button")
        } else if (post?.isAvatar() == true) {
            viewModel.sendButtonClickEvent(context, "Avatar_Portrait_Cell_Mute_Button")
        } else {
            viewModel.sendButtonClickEvent(context, "Post_Cell_Mute_Button")
        }
        viewModel.onMute()
    }
}
