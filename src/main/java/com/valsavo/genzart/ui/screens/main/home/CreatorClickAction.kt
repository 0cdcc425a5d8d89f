/*
 * Handles a tap on a post's creator by first logging a button-click event whose name depends on
 * the post kind, then passing both arguments unchanged to the screen's onCreatorClicked handler.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

class CreatorClickAction(
    private val post: PostUiModel?,
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val onCreatorClicked: (isOwnPost: Boolean, userId: String) -> Unit
): (Boolean, String) -> Unit {
    override fun invoke(isOwnProfile: Boolean, userId: String) {
        // The checks run in this order: avatar, avatar story, then story; a null post, or one
        // matching none of them, falls through to the generic post event.
        if (post?.isAvatar() == true) {
            viewModel.sendButtonClickEvent(context, "Avatar_Portrait_Cell_Remove_Button")
        } else if (post?.isAvatarStory() == true) {
            viewModel.sendButtonClickEvent(context, "Avatar_Story_Cell_Remove_Button")
        } else if (post?.isStory() == true) {
            viewModel.sendButtonClickEvent(context, "Story_Cell_User_Button")
        } else {
            viewModel.sendButtonClickEvent(context, "Post_Cell_User_Button")
        }
        onCreatorClicked(isOwnProfile, userId)
    }
}
