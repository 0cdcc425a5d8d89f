/*
 * Models the coin dialog state and tests it for being disabled.
 */
package com.valsavo.genzart.ui.screens.main.coins

sealed class CoinDialogState {
    object Checking : CoinDialogState()
    object Disable : CoinDialogState()
    data class Enable(val count: Int) : CoinDialogState()
}

/**
 * A null state counts as disabled too; Checking and Enable do not.
 */
fun CoinDialogState?.isDisabled() = this == null || this is CoinDialogState.Disable
