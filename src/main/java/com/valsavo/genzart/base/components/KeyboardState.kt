package com.valsavo.genzart.base.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Whether the soft keyboard is open and how far it reaches up from the bottom of the window.
 */
data class KeyboardState(
    val isShow: Boolean,
    val heightDp: Dp,
)

/**
 * Follows the IME insets, so the state changes as the keyboard opens and closes.
 */
@Composable
fun rememberKeyboardState(): State<KeyboardState> {
    val density = LocalDensity.current
    /**
     * The bottom inset is in pixels, with 0 meaning no keyboard. Reading it here recomposes the
     * caller when the inset changes.
     */
    val bottom = WindowInsets.ime.getBottom(density)
    return rememberUpdatedState(
        KeyboardState(
            isShow = bottom > 0,
            heightDp = with(density) { bottom.toDp() }
        )
    )
}
