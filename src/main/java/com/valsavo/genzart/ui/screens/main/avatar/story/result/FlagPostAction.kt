/*
 * Function object that forwards each call to the view model's flagPost.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

internal class FlagPostAction(
    private val viewModel: AvatarStoryResultViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.flagPost()
    }

}
