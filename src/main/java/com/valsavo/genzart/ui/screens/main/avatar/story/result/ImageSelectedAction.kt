/*
 * Passes the selected image's id unchanged to the view model's onImageSelected.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

internal class ImageSelectedAction(
    private val viewModel: AvatarStoryResultViewModel
) : (String) -> Unit {
    override fun invoke(imageId: String) {
        viewModel.onImageSelected(imageId)
    }
}
