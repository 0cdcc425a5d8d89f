/*
 * Shows a crop overlay on the chosen image, keeps the crop rectangle and the measured size
 * reported by ImageWithCropUi, and on confirm scales that rectangle into bitmap pixels. The cut
 * bitmap then goes to the view model for upload. The view model's uiState shows a loading dialog,
 * or an alert whose confirm calls clearState. Insets pad the layout at the top and bottom, and
 * cancel simply forwards to the caller.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.crop

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.ui.screens.main.avatar.imagecrop.ImageWithCropUi
import com.valsavo.genzart.ui.screens.main.profile.username.dialog.OutlinedButton
import com.braralix.genzart.R

@Composable
fun ProfileImageCropScreen(viewModel: ProfileImageCropViewModel, imageUri: String, onCancelClicked: () -> Unit) {
    val insets = viewModel.insets.collectAsState().value
    val uiState = viewModel.uiState.collectAsState().value
    // Any state other than Loading or Failure adds nothing on top of the crop screen.
    when(uiState) {
        is ProfileImageCropUiState.Loading -> AppLoadingDialog()
        is ProfileImageCropUiState.Failure -> AppAlert(title = uiState.message, onConfirm = viewModel::clearState, titleConfirmButton = stringResource(R.string.alert_button_ok))
        else -> Unit
    }
    Box(modifier = Modifier.fillMaxSize().padding(top = insets.top, bottom = insets.bottom), contentAlignment = Alignment.TopStart) {
        // The four edges are in the composable's coordinate space, set only by the crop callbacks,
        // and remembered so recomposition does not reset them.
        var left by remember { mutableStateOf(0f) }
        var bottom by remember { mutableStateOf(0f) }
        var right by remember { mutableStateOf(0f) }
        var top by remember { mutableStateOf(0f) }
        var bitmap:Bitmap? by remember { mutableStateOf(null) }
        // The measured width and height serve as denominators when the rectangle is scaled into
        // bitmap pixels.
        var composableWidth: Int by remember { mutableStateOf(0) }
        var composableHeight: Int by remember { mutableStateOf(0) }
        ImageWithCropUi(modifier = Modifier.fillMaxWidth().align(Alignment.Center), imageUri = imageUri, onChangeRectBottom = { t -> bottom = t }, onChangeRectLeft = { t -> left = t}, onChangeRectRight = { t -> right = t}, onChangeRectTop = { t -> top = t },
            onComposableMeasured = { w, h -> composableWidth = w; composableHeight = h }, onBitmapLoaded = { bitmap = it }
        )
        Row(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            OutlinedButton(modifier = Modifier.weight(1f), title = stringResource(R.string.cancel_button_title), onClick = onCancelClicked)
            Spacer(Modifier.width(16.dp))
            // Until onBitmapLoaded has delivered a bitmap, pressing this button does nothing.
            AppButton(modifier = Modifier.weight(1f), title = stringResource(R.string.button_text_choose_photo), onClick = {
                bitmap?.let { bm ->
                    // Map the crop rectangle from composable coordinates to bitmap pixels
                    val wScale = bm.width.toFloat() / composableWidth
                    val hScale = bm.height.toFloat() / composableHeight

                    // The left and top edges are clamped at zero, so a rectangle dragged past the
                    // image origin still starts inside the bitmap.
                    val realLeft = (left * wScale).toInt().coerceAtLeast(0)
                    val realTop = (top * hScale).toInt().coerceAtLeast(0)
                    val realRight = (right * wScale).toInt()
                    val realBottom = (bottom * hScale).toInt()

                    // Bitmap.createBitmap rejects a width or height of zero or less, so each is
                    // kept at least 1. For example, with wScale 2, edges at 100 and 300 give a
                    // width of 400.
                    val cropWidth = (realRight - realLeft).coerceAtLeast(1)
                    val cropHeight = (realBottom - realTop).coerceAtLeast(1)
                    viewModel.uploadImage(image = Bitmap.createBitmap(bm, realLeft.coerceAtLeast(0), realTop.coerceAtLeast(0), cropWidth, cropHeight))
                }
            })
        }
    }
}
