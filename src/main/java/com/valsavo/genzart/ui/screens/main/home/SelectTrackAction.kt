package com.valsavo.genzart.ui.screens.main.home

/**
 * Passes the post id for track selection.
 */
class SelectTrackAction(
    private val viewModel: HomeViewModel
) : (Int) -> Unit {
    override fun invoke(postId: Int) {
        viewModel.selectTrack(postId)
    }
}
