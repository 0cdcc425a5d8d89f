/*
 * Builds a full-screen post detail view with a blurred copy of the post's image as the backdrop,
 * and the post content, or a progress indicator, on top. PostUi is given a callback that takes a
 * Bitmap. The callback blurs it on a coroutine and stores the result in remembered state, which
 * recomposes the backdrop. Until a blur finishes, only the background color shows behind the
 * content.
 */
package com.valsavo.genzart.base.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.screens.main.home.ui.PostProgressUi
import com.valsavo.genzart.ui.screens.main.home.ui.PostUi
import com.valsavo.genzart.util.blur.blur
import kotlinx.coroutines.launch

@Composable
fun PostDetailsItem(
    post: PostUiModel?,
    paddingTop: Dp,
    onDelete: (PostUiModel) -> Unit,
    onSwitchShow: (PostUiModel) -> Unit,
    onCopyPrompt: (String) -> Unit,
    onSwitchLike: (PostUiModel) -> Unit,
    onSharePost: (PostUiModel) -> Unit,
    onDownloadPost: (PostUiModel) -> Unit
) {
    // Null until the first blur completes, and BlurredImageUi draws nothing while it is null. It
    // is remembered, so the result survives recompositions.
    val imageBitmap = remember { mutableStateOf<ImageBitmap?>(null) }
    val context = LocalContext.current
    // The scope is cancelled when this composable leaves the composition, which stops any pending
    // blur from writing state afterward.
    val coroutineScope = rememberCoroutineScope()
    // Each call launches an independent blur. If it is called several times, whichever blur
    // finishes last sets the image.
    val onBlurImage: (Bitmap) -> Unit = {
        coroutineScope.launch {
            val image = blur(it, context)
            imageBitmap.value = image.asImageBitmap()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.backgroundColor)),
        contentAlignment = Alignment.Center
    ) {
        // Emitted first inside the Box, so it sits beneath the post UI and the progress indicator.
        BlurredImageUi(imageBitmap.value)
        post?.let { model ->
            PostUi(
                paddingTop = paddingTop,
                model = model,
                onDelete = onDelete,
                onSwitchShow = onSwitchShow,
                onCopyPrompt = onCopyPrompt,
                onSwitchLike = onSwitchLike,
                onSharePost = onSharePost,
                onDownloadPost = onDownloadPost,
                onBlurImage = onBlurImage
            )
        } ?: run {
            // Shown whenever post is null.
            PostProgressUi()
        }
    }
}

@Composable
private fun BlurredImageUi(imageBitmap: ImageBitmap?) {
    imageBitmap?.let {
        Image(
            bitmap = it,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Drawn after the image at the same size, so the overlay color tints the blurred backdrop.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.image_overlay))
        )
    }
}
