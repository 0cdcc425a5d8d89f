/*
 * Shows a picture loaded from a URL, lets the user tap a spot on it, marks that spot with a round
 * pointer, and offers a continue button once a spot is chosen. DraftModifyScreen collects the
 * image URL, insets, selected point and UI state from the view model and passes them down. Taps
 * and image size changes go back to the view model through method references, so the marked point
 * is whatever the view model emits. A Loading state adds a dialog over the screen, and a Failure
 * state shows an alert that calls clearState on confirm or dismiss.
 */
package com.valsavo.genzart.ui.screens.main.modify.draft

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.button.AppBackButton
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.loading.AppLoadingBar
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.modify.draft.model.DraftModifyUiState
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

@Composable
fun DraftModifyScreen(
    viewModel: DraftModifyViewModel,
    onBack: () -> Unit,
) {
    val imageUrl = viewModel.imageUrl.collectAsState(null).value
    // The insets start as Paddings.empty, so no top or bottom padding is applied until the view
    // model emits real values.
    val paddings = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty).value
    val point = viewModel.selectedPoint.collectAsState(null).value
    val uiState = viewModel.uiState.collectAsState(DraftModifyUiState.None).value
    val context = LocalContext.current

    GenZArtTheme {
        Box(
            modifier = Modifier
                .padding(top = paddings.top, bottom = paddings.bottom)
                .fillMaxSize()
                .background(colorResource(R.color.surface_main)),
            contentAlignment = Alignment.TopStart
        ) {
            // isNullOrEmpty treats the null start value and an empty string alike, so only the
            // loading bar is shown until a usable URL arrives.
            if (imageUrl.isNullOrEmpty()) AppLoadingBar(Modifier.align(Alignment.Center))
            else {
                ContentUi(
                    imageUrl, point,
                    viewModel::onPointSelected,
                    onContinue = {
                        viewModel.sendButtonClickedEvent(context, "Select_Edit_Object_Continue_Button")
                        viewModel.onContinue()
                    },
                    viewModel::onImageSizeChanged
                )
                // Placed after ContentUi in the same Box, so the back button draws on top of the
                // content at the top start corner.
                AppBackButton(onBack)
            }
        }
        // Only Loading and Failure add anything on top of the screen; any other state shows just
        // the content.
        if (uiState is DraftModifyUiState.Loading) {
            AppLoadingDialog()
        } else if (uiState is DraftModifyUiState.Failure) {
            AppAlert(
                title = uiState.message,
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::clearState,
                onDismiss = viewModel::clearState
            )
        }
    }
}

@Composable
private fun ContentUi(
    imageUrl: String,
    selectedPoint: Offset?,
    onPointSelected: (Offset) -> Unit,
    onContinue: () -> Unit,
    onImageSize: (IntSize) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // PictureUi is a ColumnScope extension so it can use weight(1f) and fill whatever height
        // the divider and action bar leave.
        PictureUi(imageUrl, selectedPoint, onPointSelected, onImageSize)

        Divider(
            Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.bg_border)
        )

        ActionUi(
            enable = selectedPoint != null,
            onClick = onContinue
        )
    }
}

@Composable
private fun ColumnScope.PictureUi(
    imageUrl: String,
    selectedPoint: Offset?,
    onPointSelected: (Offset) -> Unit,
    onImageSize: (IntSize) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        contentAlignment = Alignment.Center
    ) {
        // Both the image and the pointer are laid out from the top start of this Box, which is
        // what the pointer's offset is measured from.
        Box(contentAlignment = Alignment.TopStart) {
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .padding(16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .pointerInput(Unit, Unit) {
                        detectTapGestures(onTap = onPointSelected)
                    }
                    .onSizeChanged(onImageSize),
                contentScale = ContentScale.Fit
            )
            if (selectedPoint != null) Pointer(selectedPoint)
        }
    }
}

@Composable
private fun Pointer(offset: Offset) {
    val density = LocalDensity.current
    // Pixels become dp, plus a small fixed shift. For example, a tap at (120, 80) px at density 2
    // gives offsets of 66dp and 44dp. Only the offset is a key, so a density change alone does not
    // recompute these values.
    val horizontalOffset = remember(offset) { with(density) { offset.x.toDp() + 6.dp } }
    val verticalOffset = remember(offset) { with(density) { offset.y.toDp() + 4.dp } }
    val startColor = colorResource(R.color.gradient_pointer_start)
    val endColor = colorResource(R.color.gradient_pointer_end)
    // With no keys, the brush is built once from the colors read on first composition.
    val brush = remember { Brush.radialGradient(colors = listOf(startColor, endColor)) }
    Box(
        modifier = Modifier
            .offset(horizontalOffset, verticalOffset)
            .size(24.dp)
            .background(brush, CircleShape)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(14.dp)
                .background(colorResource(R.color.button_secondary), CircleShape)
                .clip(CircleShape)
        )
    }
}

@Composable
private fun ActionUi(enable: Boolean = false, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(82.dp)
            .background(colorResource(R.color.bg_light)),
        contentAlignment = Alignment.Center
    ) {
        // When disabled, a hint text replaces the button entirely rather than showing a disabled
        // button.
        if (enable) {
            AppButton(
                Modifier.padding(horizontal = 16.dp),
                title = stringResource(R.string.text_continue),
                onClick = onClick
            )
        } else {
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.tap_object_to_begin),
                color = colorResource(R.color.general_text),
                fontSize = 18.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
