/*
 * Adapts AlbumViewModel.clearState to a no-argument callback that runs it on each invocation.
 */
package com.valsavo.genzart.ui.screens.main.profile.album

internal class AlbumScreenClearStateReference(
    private val viewModel: AlbumViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.clearState()
    }
}
