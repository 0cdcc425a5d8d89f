/*
 * Wraps AlbumViewModel.deleteImage as a one-argument callback, passing each AlbumImageUiModel it
 * receives to the view model unchanged.
 */
package com.valsavo.genzart.ui.screens.main.profile.album

import com.valsavo.genzart.ui.screens.main.profile.model.AlbumImageUiModel

internal class AlbumScreenDeleteReference(
    private val viewModel: AlbumViewModel
) : Function1<AlbumImageUiModel, Unit> {
    override fun invoke(image: AlbumImageUiModel) {
        this.viewModel.deleteImage(image)
    }
}
