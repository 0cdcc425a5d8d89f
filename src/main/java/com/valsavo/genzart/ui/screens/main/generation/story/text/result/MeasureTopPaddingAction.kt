/*
 * Converts a layout's vertical position within its parent into a top padding, written to shared
 * Compose state on each call.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class MeasureTopPaddingAction(
    private val localDensity: Density,
    private val topPadding: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Converts pixels to dp with the held density, then adds 12 dp; at density 2, y = 60 px
        // gives 30 dp + 12 dp = 42 dp.
        topPadding.value =
            with(localDensity) { it.positionInParent().y.toDp() + 12.dp }
    }

}
