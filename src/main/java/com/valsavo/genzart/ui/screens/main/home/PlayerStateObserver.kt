/*
 * Adapts HomeViewModel.updateState into a (PlayerStates) -> Unit callback, forwarding each state
 * unchanged.
 */
package com.valsavo.genzart.ui.screens.main.home

import com.valsavo.genzart.service.audio.model.PlayerStates

internal class PlayerStateObserver(private val viewModel: HomeViewModel) : (PlayerStates) -> Unit {
    override fun invoke(state: PlayerStates) {
        viewModel.updateState(state)
    }
}
