/*
 * Wraps a callback of zero, one or two arguments so that the returned lambda clears focus before
 * running it. The default action only clears focus.
 */
package com.valsavo.genzart.base.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

@Composable
fun FocusManager.runWithClear(action: () -> Unit = {}): () -> Unit = {
    clearFocus()
    action()
}

@Composable
fun <T> FocusManager.runWithClear(action: (T) -> Unit = {}): (T) -> Unit {
    return { param ->
        clearFocus()
        action(param)
    }
}

@Composable
fun <T, K> FocusManager.runWithClear(action: (T, K) -> Unit = { _, _ -> }): (T, K) -> Unit {
    return { param1, param2 ->
        clearFocus()
        action(param1, param2)
    }
}
