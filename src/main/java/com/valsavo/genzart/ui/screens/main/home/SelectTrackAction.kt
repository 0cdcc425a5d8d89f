package com.valsavo.genzart.ui.screens.main.home

/**
 * Passes the track index for track selection.
 */
class SelectTrackAction(
    private val viewModel: HomeViewModel
) : (Int) -> Unit {
    override fun invoke(trackIndex: Int) {
        viewModel.selectTrack(trackIndex)
    }
}
