package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 -   Consumes the drag event and forwards its offset.
 -   onDragStateChangeRequest - A function to be called when the box is dragged.
 */
internal class DraggableBoxDragHandler(
    private val onDragStateChangeRequest: (offset: Offset) -> Unit
) : (PointerInputChange, Offset) -> Unit {
    /**
     * Consuming the change keeps parent gestures from also reacting to this drag.
     */
    override fun invoke(input: PointerInputChange, offset: Offset) {
        input.consume()
        onDragStateChangeRequest(offset)
    }
}
