/*
 * Calls onPress, waits for the finger to lift or the gesture to cancel, then calls onRelease, and
 * treats short presses as taps on a right or left zone.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

private suspend fun PressGestureScope.handleUserPress(
    offset: Offset,
    onPress: () -> Unit,
    onRelease: () -> Unit,
    screenWidthPx: Float,
    onRightSectionClicked: () -> Unit,
    onLeftSectionClicked: () -> Unit,
) {
    val startTime = System.currentTimeMillis()
    onPress.invoke()
    tryAwaitRelease()
    val endTime = System.currentTimeMillis()
    onRelease.invoke()
    // Presses shorter than 200 ms count as taps. With a 1000 px width, x above 600 is right, x
    // below 400 is left, and 400 to 600 triggers nothing.
    if (endTime - startTime < 200) {
        when {
            offset.x > screenWidthPx * 0.6f -> onRightSectionClicked.invoke()
            offset.x < screenWidthPx * 0.4f -> onLeftSectionClicked.invoke()
        }
    }
}
