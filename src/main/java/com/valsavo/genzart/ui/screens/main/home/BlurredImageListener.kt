/*
 * Coil request listener that turns a successful load into a blurred Compose ImageBitmap and writes
 * it into a caller-owned MutableState, so composables reading that state recompose.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.valsavo.genzart.util.blur.blur

class BlurredImageListener(private val context: Context, private val blurredBitmap: MutableState<ImageBitmap?>) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {}

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        this.blurredBitmap.value = result.drawable.toBitmap().blur(context).asImageBitmap()
    }

    override fun onCancel(request: ImageRequest) {}

    /**
     * Errors, like start and cancel, are ignored, so the state keeps its previous value, which may
     * be null.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {}
}
