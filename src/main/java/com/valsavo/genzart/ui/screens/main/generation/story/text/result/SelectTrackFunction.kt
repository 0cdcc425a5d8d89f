/*
 * Adapter that passes a track index straight to the view model's selectTrack.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

class SelectTrackFunction(
    private val viewModel: RealtimeImageResultViewModel
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        viewModel.selectTrack(index)
    }
}
