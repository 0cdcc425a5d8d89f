/*
 * Lets the user pick a square region of an image loaded from a URI and passes the cropped bitmap
 * to the view model. ImageWithCropUi draws the image at full width, sizes itself to the image's
 * measured height, and lays CropRectangleWithInteractionCorners over it. That overlay owns the
 * crop edges in screen pixels and reports every change upward. AvatarCropScreen keeps those edges,
 * the measured size and the decoded bitmap in its own state, and on confirm scales the edges into
 * bitmap pixels before cutting the bitmap. Corner handles resize the rectangle with width and
 * height changing by equal amounts, and a drag inside the rectangle moves it.
 */
package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.button.AppDialogButton
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows a loading dialog or a failure alert according to uiState, and the alert's confirm calls
 * clearState. The crop UI is composed in either case, outside the if/else, so its remembered edges
 * and bitmap stay in place while a dialog is shown.
 */
@Composable
fun AvatarCropScreen(
    viewModel: AvatarCropViewModel,
    imageUri: String,
    onCancelClicked: () -> Unit
) {
    // Insets from the view model pad only the top and bottom of the content area.
    val paddings = viewModel.insets.collectAsState().value
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState().value
    if (uiState is AvatarCropUiState.Loading) {
        AppLoadingDialog()
    } else if (uiState is AvatarCropUiState.Failure) {
        AppAlert(
            title = uiState.message,
            titleConfirmButton = stringResource(id = R.string.alert_button_ok),
            onConfirm = { viewModel.clearState() }
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = paddings.top,
                bottom = paddings.bottom,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop edges in pixels of the image composable, written by the overlay's callbacks. They
        // start at 0 and follow the overlay once it reports its values.
        val rectLeft = remember { mutableStateOf(0f) }
        val rectTop = remember { mutableStateOf(0f) }
        val rectRight = remember { mutableStateOf(0f) }
        val rectBottom = remember { mutableStateOf(0f) }

        // Decoded image and the measured size of its composable, which together give the ratio
        // between screen and bitmap pixels. While the bitmap is null, the confirm button does
        // nothing.
        val imageBitmap = remember { mutableStateOf<Bitmap?>(null) }
        val composableWidth = remember { mutableStateOf(0) }
        val composableHeight = remember { mutableStateOf(0) }
        var modifier =
            Modifier
                .fillMaxWidth()
        ImageWithCropUi(
            modifier = modifier.align(Alignment.Center),
            imageUri = imageUri,
            onChangeRectBottom = { rectBottom.value = it },
            onChangeRectLeft = { rectLeft.value = it },
            onChangeRectRight = { rectRight.value = it },
            onChangeRectTop = { rectTop.value = it },
            onComposableMeasured = { width, height ->
                composableWidth.value = width
                composableHeight.value = height
            },
            onBitmapLoaded = { imageBitmap.value = it }
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel only calls onCancelClicked, so no crop state leaves the screen.
            AppDialogButton(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.cancel_button_title),
                onClick = onCancelClicked
            )
            Spacer(modifier = Modifier.width(16.dp))
            AppButton(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.button_text_choose_photo),
                onClick = {
                    imageBitmap.value?.let { bitmap ->
                        val scaleX = bitmap.width.toFloat() / (composableWidth.value)
                        // Each axis is scaled separately from composable pixels to bitmap pixels.
                        // For example, a 3000 px wide bitmap shown 1080 px wide gives scaleX ≈
                        // 2.78, so a left edge at 210 becomes 583 after truncation by toInt.
                        val scaleY = bitmap.height.toFloat() / (composableHeight.value)
                        val newRectLeft = (rectLeft.value * scaleX).toInt()
                        val newRectRight = (rectRight.value * scaleX).toInt()
                        val newRectTop = (rectTop.value * scaleY).toInt()
                        val newRectBottom = (rectBottom.value * scaleY).toInt()

                        // Bitmap.createBitmap rejects a zero or negative width or height and an area
                        // outside the bitmap, which is why the origin and both sizes are kept within it.
                        val cropLeft = newRectLeft.coerceIn(0, bitmap.width - 1)
                        val cropTop = newRectTop.coerceIn(0, bitmap.height - 1)
                        val croppedBitmap = Bitmap.createBitmap(
                            bitmap,
                            cropLeft,
                            cropTop,
                            (newRectRight - newRectLeft).coerceIn(1, bitmap.width - cropLeft),
                            (newRectBottom - newRectTop).coerceIn(1, bitmap.height - cropTop)
                        )
                        // The button event is sent first, and then the cropped bitmap goes to
                        // saveImage.
                        viewModel.sendButtonEventClicked(
                            context,
                            buttonName = "Crop_Image_Choose_Button"
                        )
                        viewModel.saveImage(croppedBitmap)
                    }
                },
            )
        }
    }
}

/**
 * Draws a 35% black veil over everything outside the crop rectangle and a 2dp, half-transparent
 * white outline on its border. Coordinates are canvas pixels, the same space as the edge state.
 */
@Composable
private fun CropRectangle(
    modifier: Modifier = Modifier,
    rectLeft: Float,
    rectTop: Float,
    rectRight: Float,
    rectBottom: Float
) {
    Canvas(modifier = modifier) {
        val path = Path().apply {
            addRect(
                Rect(
                    left = rectLeft,
                    top = rectTop,
                    right = rectRight,
                    bottom = rectBottom,
                )
            )
        }

        // ClipOp.Difference limits drawing to the area outside the path, so the full-canvas
        // drawRect below darkens only the surroundings and leaves the crop area clear.
        clipPath(
            path,
            clipOp = ClipOp.Difference,
        ) {
            drawRect(brush = SolidColor(Color.Black.copy(alpha = 0.35f)))
        }

        val strokeWidth = 2.dp.toPx()

        // A Stroke is centred on the rectangle border, so half of its width falls inside the crop
        // area.
        drawRect(
            color = Color.White,
            style = Stroke(width = strokeWidth),
            topLeft = Offset(
                x = rectLeft,
                y = rectTop
            ),
            alpha = 0.5f,
            size = Size(
                width = rectRight - rectLeft,
                height = rectBottom - rectTop,
            ),
        )
    }
}

/**
 * Owns the crop rectangle for a box of constraints.maxWidth by height pixels. It sets a centred
 * square, keeps all four edges in state, reports them through the callbacks, and stacks the veil,
 * a move area and four corner handles. height is a parameter because the caller's box gets its
 * height only after the image is measured.
 */
@Composable
fun BoxWithConstraintsScope.CropRectangleWithInteractionCorners(
    modifier: Modifier = Modifier,
    height: Int = constraints.maxHeight,
    onChangeRectLeft: (Float) -> Unit,
    onChangeRectTop: (Float) -> Unit,
    onChangeRectRight: (Float) -> Unit,
    onChangeRectBottom: (Float) -> Unit
) {
    val width = constraints.maxWidth
    // Cropped rectangle coordinates
    val density = LocalDensity.current
    // Both values are in pixels for the current density: the inset of the initial square and the
    // smallest side a corner drag may leave. At density 3 they are 30 and 300.
    val rectShift = with(density) { 10.dp.toPx() }
    val minimumCropAreaInPx = with(density) {
        100.dp.toPx()
    }

    // A 1 px placeholder rectangle used until the initialising effect runs.
    val rectLeft = remember { mutableStateOf(0f) }
    val rectTop = remember { mutableStateOf(0f) }
    val rectRight = remember { mutableStateOf(1f) }
    val rectBottom = remember { mutableStateOf(1f) }

    // Initialize the cropping rectangle
    LaunchedEffect(height) {
        // Builds the largest centred square and insets it by rectShift on every side. It reruns
        // whenever height changes, so the measured height replaces the placeholder; the flag is
        // true when width is at least height. For example, width 1080, height 720 and rectShift 30
        // give left 210, top 30, right 870, bottom 690, a 660 px square; width 720 and height 1080
        // give left 30, top 210, right 690, bottom 870.
        val isLongerPortrait = width.coerceAtLeast(height) == width
        rectLeft.value = if (isLongerPortrait) {
            (width - height) / 2f + rectShift
        } else {
            rectShift
        }
        rectTop.value = if (isLongerPortrait) {
            rectShift
        } else {
            (height - width) / 2f + rectShift
        }
        rectRight.value =
            (if (isLongerPortrait) width + (height - width) / 2f else width.toFloat()) - rectShift
        rectBottom.value =
            (if (isLongerPortrait) height.toFloat() else width + (height - width) / 2f) - rectShift
    }

    // Keyed on all four edges, this effect restarts after any edge change and pushes the current
    // values up, so the parent ends with the latest rectangle.
    LaunchedEffect(rectLeft.value, rectTop.value, rectRight.value, rectBottom.value) {
        onChangeRectLeft(rectLeft.value)
        onChangeRectTop(rectTop.value)
        onChangeRectRight(rectRight.value)
        onChangeRectBottom(rectBottom.value)
    }

    val rectWidth = remember { mutableStateOf(rectRight.value - rectLeft.value) }
    val rectHeight = remember { mutableStateOf(rectBottom.value - rectTop.value) }
    // Recomputed on every composition so the move gesture reads current sizes through these
    // states. Its lambda is created once per height value and would otherwise use stale numbers.
    rectWidth.value = rectRight.value - rectLeft.value
    rectHeight.value = rectBottom.value - rectTop.value

    // The move area's size modifier takes Dp, so the pixel sizes are converted with the current
    // density.
    val rectWidthDp = with(density) {
        rectWidth.value.toDp()
    }
    val rectHeightDp = with(density) {
        rectHeight.value.toDp()
    }

    CropRectangle(modifier, rectLeft.value, rectTop.value, rectRight.value, rectBottom.value)

    // A transparent area lying exactly over the crop rectangle; dragging inside it moves the
    // rectangle without resizing it. Each axis is checked alone, so with the rectangle against the
    // left border a drag of (-5, +3) still moves it 3 px down. The pointerInput key restarts the
    // gesture detector when height changes.
    Box(
        modifier = Modifier
            .offset { IntOffset(rectLeft.value.roundToInt(), rectTop.value.roundToInt()) }
            .size(rectWidthDp, rectHeightDp)
            .pointerInput(height) {
                detectDragGestures(
                    onDrag = { change, dragAmount ->
                        change.consume()
                        // Move the whole rectangle while keeping it inside the image
                        val newLeft = rectLeft.value + dragAmount.x
                        val newTop = rectTop.value + dragAmount.y
                        if (newLeft >= 0 && newLeft + rectWidth.value <= width) {
                            rectLeft.value = newLeft
                            rectRight.value = newLeft + rectWidth.value
                        }
                        if (newTop >= 0 && newTop + rectHeight.value <= height) {
                            rectTop.value = newTop
                            rectBottom.value = newTop + rectHeight.value
                        }
                    }
                )
            }
    )

    // Top-right handle. The dominant drag axis picks one step, which is applied to the two touched
    // edges in opposite directions so width and height change equally. Dragging right by 10 raises
    // top by 10 and moves right out by 10, while dragging down shrinks the rectangle, and equal
    // |x| and |y| changes nothing. The step is kept only if right stays below width, top stays at
    // or above 0 and each side stays longer than minimumCropAreaInPx.
    DraggableBox(
        rectX = rectRight.value,
        rectY = rectTop.value,
        height = height,
        onDrag = { offset ->
            val amount = if (abs(offset.x) > abs(offset.y)) offset.x else if (abs(offset.x) < abs(offset.y)) -offset.y else 0f
            if (rectRight.value + amount < width
                && rectRight.value + amount > rectLeft.value + minimumCropAreaInPx
                && rectTop.value - amount >= 0
                && rectTop.value - amount < rectBottom.value - minimumCropAreaInPx
            ) {
                if (abs(offset.x) > abs(offset.y)) {
                    rectTop.value -= offset.x
                    rectRight.value += offset.x
                } else if (abs(offset.x) < abs(offset.y)) {
                    rectTop.value += offset.y
                    rectRight.value -= offset.y
                }
            }
        }
    )
    // Bottom-right handle. Both edges move by the dominant component with the same sign, so a drag
    // right or down enlarges the rectangle and a drag left or up shrinks it, within width, height
    // and the minimum side.
    DraggableBox(
        rectX = rectRight.value,
        rectY = rectBottom.value,
        height = height,
        onDrag = { offset ->
            val amount = if (abs(offset.x) > abs(offset.y)) offset.x else if (abs(offset.x) < abs(offset.y)) offset.y else 0f
            if (rectRight.value + amount < width
                && rectRight.value + amount > rectLeft.value + minimumCropAreaInPx
                && rectBottom.value + amount < height
                && rectBottom.value + amount > rectTop.value + minimumCropAreaInPx
            ) {
                if (abs(offset.x) > abs(offset.y)) {
                    rectBottom.value += offset.x
                    rectRight.value += offset.x
                } else if (abs(offset.x) < abs(offset.y)) {
                    rectBottom.value += offset.y
                    rectRight.value += offset.y
                }
            }
        }
    )
    // Top-left handle. Top and left follow the dominant component together, so dragging left or up
    // grows the rectangle. The checks keep both edges at or above 0 and more than
    // minimumCropAreaInPx away from the opposite edges.
    DraggableBox(
        rectX = rectLeft.value,
        rectY = rectTop.value,
        height = height,
        onDrag = { offset ->
            val amount = if (abs(offset.x) > abs(offset.y)) offset.x else if (abs(offset.x) < abs(offset.y)) offset.y else 0f
            if (rectLeft.value + amount >= 0
                && rectLeft.value + amount < rectRight.value - minimumCropAreaInPx
                && rectTop.value + amount >= 0
                && rectTop.value + amount < rectBottom.value - minimumCropAreaInPx
            ) {
                if (abs(offset.x) > abs(offset.y)) {
                    rectTop.value += offset.x
                    rectLeft.value += offset.x
                } else if (abs(offset.x) < abs(offset.y)) {
                    rectTop.value += offset.y
                    rectLeft.value += offset.y
                }
            }
        }
    )
    // Bottom-left handle. As at top-right, the two edges move in opposite directions, and for a
    // vertical drag the step is -y so the checks match the update. A downward drag of 10 moves
    // bottom down 10 and left 10 to the left, growing the rectangle.
    DraggableBox(
        rectX = rectLeft.value,
        rectY = rectBottom.value,
        height = height,
        onDrag = { offset ->
            val amount = if (abs(offset.x) > abs(offset.y)) offset.x else if (abs(offset.x) < abs(offset.y)) -offset.y else 0f
            if (rectLeft.value + amount >= 0
                && rectLeft.value + amount < rectRight.value - minimumCropAreaInPx
                && rectBottom.value - amount < height
                && rectBottom.value - amount > rectTop.value + minimumCropAreaInPx
            ) {
                if (abs(offset.x) > abs(offset.y)) {
                    rectBottom.value -= offset.x
                    rectLeft.value += offset.x
                } else if (abs(offset.x) < abs(offset.y)) {
                    rectBottom.value += offset.y
                    rectLeft.value -= offset.y
                }
            }
        }
    )
}

/**
 * A 60dp circular touch target with no drawn content, centred on the corner (rectX, rectY), that
 * forwards raw drag deltas. Only the caller's onDrag changes the rectangle's state.
 */
@Composable
private fun DraggableBox(
    rectX: Float,
    rectY: Float,
    height: Int,
    onDrag: (Offset) -> Unit
) {
    val dragIndicatorSize = 60.dp
    val dragIndicatorSizeInPx = with(LocalDensity.current) {
        dragIndicatorSize.toPx()
    }

    Box(modifier = Modifier
        .offset {
            IntOffset(
                (rectX - dragIndicatorSizeInPx / 2f).roundToInt(),
                (rectY - dragIndicatorSizeInPx / 2f).roundToInt()
            )
        }
        .size(dragIndicatorSize)
        .clip(CircleShape)
        .pointerInput(height) {
            detectDragGestures(
                onDrag = { change, dragAmount ->
                    change.consume()
                    onDrag(dragAmount)
                }
            )
        }
    )
}


/**
 * Shows the image at full width and gives its BoxWithConstraints the image's measured height, so
 * the overlay's coordinates match the drawn image. The measured size and the decoded bitmap go to
 * the parent, and the crop-edge callbacks pass straight through to the overlay.
 */
@Composable
fun ImageWithCropUi(
    modifier: Modifier = Modifier,
    imageUri: String,
    onChangeRectBottom: (Float) -> Unit,
    onChangeRectLeft: (Float) -> Unit,
    onChangeRectRight: (Float) -> Unit,
    onChangeRectTop: (Float) -> Unit,
    onComposableMeasured: (width: Int, height: Int) -> Unit,
    onBitmapLoaded: (Bitmap) -> Unit
) {

    val heightInPx = remember { mutableStateOf<Int?>(null) }
    val widthInPx = remember { mutableStateOf<Int?>(null) }

    val density = LocalDensity.current

    // Before the first measurement no height modifier is added; after it, the box takes the
    // image's height in Dp.
    val heightDpModifier = if (heightInPx.value != null) {
        Modifier.height(with(density) { heightInPx.value!!.toDp() })
    } else {
        Modifier
    }

    BoxWithConstraints(
        modifier = modifier.then(heightDpModifier)
    ) {
        val context = LocalContext.current
        // Built once and kept across recompositions.
        val ir = remember {
            ImageRequest.Builder(context)
                .data(imageUri)
                .build()
        }

        AsyncImage(
            model = ir,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    heightInPx.value = coordinates.size.height
                    widthInPx.value = coordinates.size.width
                    // Reports the laid-out size every time the image is positioned. With
                    // ContentScale.FillWidth the height follows the image's aspect ratio, and that
                    // height feeds back into the box height and the overlay.
                    onComposableMeasured(coordinates.size.width, coordinates.size.height)
                },
            onSuccess = { state ->
                onBitmapLoaded(state.result.drawable.toBitmap())
            },
            contentScale = ContentScale.FillWidth
        )

        // Until the image is measured the overlay gets a height of 1, and its initialising effect
        // reruns once the real height arrives.
        CropRectangleWithInteractionCorners(
            modifier = Modifier.fillMaxSize(),
            height = heightInPx.value ?: 1,
            onChangeRectLeft = onChangeRectLeft,
            onChangeRectTop = onChangeRectTop,
            onChangeRectRight = onChangeRectRight,
            onChangeRectBottom = onChangeRectBottom
        )
    }
}

/**
 * Preview of the crop layout with no-op callbacks.
 */
@Preview
@Composable
fun PreviewCropScreen() = GenZArtTheme {
    ImageWithCropUi(
        imageUri = "",
        onChangeRectBottom = {},
        onChangeRectLeft = {},
        onChangeRectRight = {},
        onChangeRectTop = {},
        onComposableMeasured = { _, _ -> },
        onBitmapLoaded = {}
    )
}
