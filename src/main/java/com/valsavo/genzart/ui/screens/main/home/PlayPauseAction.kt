package com.valsavo.genzart.ui.screens.main.home

class PlayPauseAction(
    private val viewModel: HomeViewModel
) : (Boolean?) -> Unit {
    /**
     * Null forcedValue is passed through unchanged.
     */
    override fun invoke(forcedValue: Boolean?) {
        viewModel.onPlayPause(forcedValue)
    }
}
