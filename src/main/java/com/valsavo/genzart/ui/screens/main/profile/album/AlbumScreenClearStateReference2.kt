/*
 * A second no-argument callback that also forwards each call to AlbumViewModel.clearState.
 */
package com.valsavo.genzart.ui.screens.main.profile.album

internal class AlbumScreenClearStateReference2(
    private val viewModel: AlbumViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.clearState()
    }
}
