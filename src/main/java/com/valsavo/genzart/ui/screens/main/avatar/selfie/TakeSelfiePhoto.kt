/*
 * Captures a selfie with the current CameraX ImageCapture use case on the context's executor,
 * turns the result into a Uri and passes it to the view model for saving.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie

import android.content.Context
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import androidx.core.net.toUri
import com.valsavo.genzart.base.extensions.getExecutor
import com.valsavo.genzart.base.extensions.takePicture

suspend fun takeSelfiePhoto(
    viewModel: TakeSelfieViewModel,
    context: Context,
    imageCaptureUseCase: MutableState<ImageCapture>,
) {
    try {
        // The event is logged before capturing, so the click is recorded even when the capture
        // fails.
        viewModel.sendButtonClickEvent("Take_Avatar_Photo_Take_Photo_Button", context = context)
        val imageCapture = imageCaptureUseCase.value
        val executor = context.getExecutor()
        val photo = imageCapture.takePicture(executor)
        val uri = photo.toUri()
        viewModel.onSelfieTaken(uri)
    } catch (e: Exception) {
        Log.e("TakeSelfieScreen", "Failed to take picture", e)
    }
}
