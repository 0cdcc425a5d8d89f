package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 -   Stores the measured size of the composable and reports it.
 -   onComposableMeasured - A function to be called with the measured width and height.
 -   heightDelegate, widthDelegate - The states holding the composable's height and width.
*/
internal class ImageMeasureHandler(
    private val onComposableMeasured: (Int, Int) -> Unit,
    private val heightDelegate: MutableState<Int>,
    private val widthDelegate: MutableState<Int>
) : (LayoutCoordinates) -> Unit {
    /**
     * The states are updated before the callback. A listener that reads them therefore sees the
     * new size.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        heightDelegate.value = layoutCoordinates.size.height
        widthDelegate.value = layoutCoordinates.size.width
        // Width is passed first and height second, the reverse of the order in which the states
        // are assigned.
        onComposableMeasured.invoke(layoutCoordinates.size.width, layoutCoordinates.size.height)
    }
}
