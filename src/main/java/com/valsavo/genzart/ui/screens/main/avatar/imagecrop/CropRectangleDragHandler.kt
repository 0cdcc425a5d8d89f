package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 -   Moves the cropping rectangle by the drag offset while it stays inside the view.
 -   imageViewWidth - The width of the [Image] view.
 -   imageViewHeight - The height of the [Image] view.
 -   The remaining parameters are the states holding the rectangle's position and size.
 */
internal class CropRectangleDragHandler(
    private val imageViewWidth: Int,
    private val imageViewHeight: Int,
    private val rectLeftDelegate: MutableState<Float>,
    private val rectWidthDelegate: MutableState<Float>,
    private val rectRightDelegate: MutableState<Float>,
    private val rectTopDelegate: MutableState<Float>,
    private val rectHeightDelegate: MutableState<Float>,
    private val rectBottomDelegate: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    /**
     * The horizontal and vertical checks are independent. A diagonal drag that hits one edge still
     * moves along the other axis.
     */
    override fun invoke(input: PointerInputChange, offset: Offset) {
        // The change is consumed first, so the event is not handled again by other pointer
        // handlers, even when the move is rejected.
        input.consume()
        // Allow horizontal changes to the cropping rectangle only if the left offset is greater than 0,
        // and the rectangle's offset and width don't exceed the bounds of the view.
        if (rectLeftDelegate.value + offset.x > 0 &&
            (rectLeftDelegate.value + offset.x) <= (imageViewWidth - rectWidthDelegate.value) &&
            rectRightDelegate.value + offset.x < imageViewWidth &&
            rectRightDelegate.value + offset.x >= rectWidthDelegate.value
        ) {
            // Left and right shift by the same amount, so the width never changes. For example,
            // with a view width of 1000, a rectangle width of 300 and left at 650, a drag of +60
            // gives 710, which is over 700 and is ignored.
            rectRightDelegate.value = rectRightDelegate.value + offset.x
            rectLeftDelegate.value = rectLeftDelegate.value + offset.x
        }
        // Allow vertical changes to the cropping rectangle only if the top offset is greater than 0
        // and the rectangle's offset and height don't exceed the bounds of the view.
        if (rectTopDelegate.value + offset.y > 0 &&
            (rectTopDelegate.value + offset.y) <= (imageViewHeight - rectHeightDelegate.value) &&
            rectBottomDelegate.value + offset.y < imageViewHeight &&
            rectBottomDelegate.value + offset.y >= rectBottomDelegate.value - rectTopDelegate.value
        ) {
            // Top and bottom shift together, so the height never changes. Here the last check is
            // bottom + dy >= bottom - top, so it reduces to top + dy >= 0.
            rectTopDelegate.value = rectTopDelegate.value + offset.y
            rectBottomDelegate.value = rectBottomDelegate.value + offset.y
        }
    }
}
