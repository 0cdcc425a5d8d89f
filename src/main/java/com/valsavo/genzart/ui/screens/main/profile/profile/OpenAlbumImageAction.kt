package com.valsavo.genzart.ui.screens.main.profile.profile

import com.valsavo.genzart.ui.screens.main.profile.profile.model.AlbumImageUiModel

/**
 * Routes a tapped album image to the matching details screen by its id.
 */
class OpenAlbumImageAction(
    val onOpenAvatarDetails: (String) -> Unit,
    val onOpenPostDetails: (String) -> Unit,
) : (AlbumImageUiModel) -> Unit {
    override fun invoke(it: AlbumImageUiModel) {
        // Avatars open their own details screen, every other image opens the post
        when (it) {
            is AlbumImageUiModel.Avatar -> onOpenAvatarDetails(it.id)
            else -> onOpenPostDetails(it.id)
        }
    }
}
