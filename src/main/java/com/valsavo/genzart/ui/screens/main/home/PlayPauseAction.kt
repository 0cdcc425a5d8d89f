package com.valsavo.genzart.ui.screens.main.home

class PlayPauseAction(
    private val viewModel: HomeViewModel
) : (Boolean?) -> Unit {
    /**
     * Null isFirstPage is passed through unchanged.
     */
    override fun invoke(isFirstPage: Boolean?) {
        viewModel.onPlayPause(isFirstPage)
    }
}
