/*
 * Adapts a no-argument callback into an Offset handler, ignoring where the tap happened.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import androidx.compose.ui.geometry.Offset

private class UserInteractionDoubleTapAction(
    private val onDoubleTap: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onDoubleTap()
    }
}
