/*
 * Shows one post on the details screen over a blurred, darkened copy of that post's image.
 * PostDetailsItem picks an image URL from the model and loads it with Coil inside a LaunchedEffect
 * keyed on that URL. It blurs the loaded image and keeps it in remembered state, which
 * BlurredImageUi draws behind the content. While the model is null a progress indicator takes the
 * post's place; otherwise the callbacks go on to PostUi, some wrapped to drop a second argument.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.braralix.genzart.R
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ShareStoryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.screens.main.home.ui.PostProgressUi
import com.valsavo.genzart.ui.screens.main.home.ui.PostUi
import com.valsavo.genzart.util.blur.blur
import kotlinx.coroutines.flow.StateFlow

/**
 * Draws nothing while the bitmap is null, so no background image shows until a load has succeeded.
 */
@Composable
private fun BlurredImageUi(bitmap: ImageBitmap?) {
    if (bitmap != null) {
        Image(
            bitmap,
            "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Drawn after the image within the parent Box, so the overlay colour tints the whole
        // picture from above.
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.image_overlay)))
    }
}

@Composable
fun PostDetailsItem(
    model: PostUiModel?,
    paddingTop: Dp,
    isPremium: Boolean,
    isMuted: Boolean,
    playbackState: StateFlow<PlaybackState>,
    currentTrackIndex: StateFlow<Int>,
    storySpinTimeMillis: StateFlow<Long?>,
    onDelete: (PostUiModel) -> Unit,
    onSwitchShow: (PostUiModel) -> Unit,
    onCopyPrompt: (String) -> Unit,
    onSwitchLike: (PostUiModel) -> Unit,
    onSharePost: (PostUiModel) -> Unit,
    onDownloadPost: (PostUiModel) -> Unit,
    onShop: (PostUiModel) -> Unit,
    onUpscale: (PostUiModel) -> Unit,
    onModify: (PostUiModel) -> Unit,
    onMuteButtonClicked: () -> Unit,
    onPlayPause: (Boolean) -> Unit,
    onSwitchTrack: (Int) -> Unit,
    onImageSwitched: (Int) -> Unit,
    onShareToInstagram: (PostUiModel) -> Unit
) {
    val context = LocalContext.current
    // Holds the blurred bitmap; only the success listener writes it, so it stays null after a
    // failed load and keeps the previous image until a new load succeeds.
    val imageDownloaded = remember { mutableStateOf<ImageBitmap?>(null) }
    val loadedURL = remember { mutableStateOf("") }
    val loader = ImageLoader(context)
    // Takes the last entry of imageUrlList when the list is non-empty, otherwise imageUrl,
    // otherwise an empty string; for example, a list [a, b] gives b, and an empty list with
    // imageUrl "c" gives c.
    loadedURL.value = model?.let { postUiModel ->
        if (postUiModel.imageUrlList.isNotEmpty()) postUiModel.imageUrlList.lastOrNull()
            .orEmpty() else postUiModel.imageUrl.orEmpty()
    }.orEmpty()
    // Loads the post image and keeps a blurred copy of it for the background
    LaunchedEffect(loadedURL.value) {
        // Size.ORIGINAL loads the image at its full source size before it is blurred.
        val request = ImageRequest.Builder(context)
            .data(loadedURL.value)
            .crossfade(true)
            .size(Size.ORIGINAL)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}
                override fun onCancel(request: ImageRequest) {}
                override fun onError(request: ImageRequest, result: ErrorResult) {}
                // Converts the drawable to a bitmap, blurs it and writes the state, which triggers
                // recomposition of the background.
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    imageDownloaded.value = result.drawable.toBitmap()
                        .blur(context)
                        .asImageBitmap()
                }
            })
            .build()
        // enqueue returns at once, so the effect ends here and the listener writes the result
        // later.
        loader.enqueue(request)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundColor)), contentAlignment = Alignment.Center
    ) {
        // Placed first in the Box so the post content is drawn on top of it.
        BlurredImageUi(bitmap = imageDownloaded.value)

        // The share, download and Instagram adapters ignore PostUi's second argument, and both
        // story states are always passed as None.
        if (model == null) PostProgressUi() else PostUi(
            post = model,
            isPremium = isPremium,
            paddingTop = paddingTop,
            playbackState = playbackState,
            currentTrackIndex = currentTrackIndex,
            onDelete = onDelete,
            onSwitchShow = onSwitchShow,
            onCopyPrompt = onCopyPrompt,
            onSwitchLike = onSwitchLike,
            onShare = { post, _ -> onSharePost(post) },
            onDownload = { post, _ -> onDownloadPost(post) },
            onShop = onShop,
            onUpscale = onUpscale,
            onModify = onModify,
            onSelectTrack = { onSwitchTrack(it) },
            storySpinTimeMillis = storySpinTimeMillis,
            onShareToInstagram = { post, _ -> onShareToInstagram(post) },
            downloadStoryState = DownloadStoryState.None,
            shareStoryState = ShareStoryState.None,
            onMuteButtonClicked = { onMuteButtonClicked() },
            isMuted = isMuted,
            onSwitchImage = { onImageSwitched(it) },
            onPlayPause = { onPlayPause(it) }
        )
    }
}
