/*
 * Draws one post from the view model. State flows are collected as Compose state, the post item
 * and a back arrow share a box, and share, download and status dialogs follow. Taps go either to
 * the view model, often with the Android context, or out to the caller's callbacks for copying,
 * downloading, shop, upscale and modify. The picture index the item reports is kept here and added
 * to story share and download requests. A deleted post leaves through the same callback as the
 * arrow.
 */
package com.valsavo.genzart.ui.screens.main.profile.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.HandleDownloadState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.HandleShareState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.screens.main.profile.details.ui.PostDetailsItem
import com.valsavo.genzart.ui.theme.GenZArtTheme

/**
 * One post of the user's album or likes, with the feed's actions, a back arrow and the dialogs of
 * the view model's states.
 */
@Composable
fun PostDetailsScreen(
    viewModel: PostDetailsViewModel,
    onCopyPrompt: (String) -> Unit,
    onBackArrowPressed: () -> Unit,
    onDownloadPost: (PostUiModel) -> Unit,
    onShop: (PostUiModel) -> Unit,
    onUpscale: (PostUiModel) -> Unit,
    onModify: (PostUiModel) -> Unit,
) {
    // insets.top is added both to the item's top padding and to the arrow's padding, so neither
    // sits under the status bar.
    val insets by viewModel.insets.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    // Collected with an initial false, so the post renders as non-premium until the flow first
    // emits.
    val isPremium by viewModel.isPremium.collectAsState(false)
    val isMuted by viewModel.isMuted.collectAsState()
    val shareStoryState by viewModel.shareStoryState.collectAsState()
    val downloadStoryState by viewModel.downloadStoryState.collectAsState()
    // The picture shown of a story or collection, for sharing or downloading that one picture
    val selectedImageIndex = remember { mutableStateOf<Int?>(null) }
    // Taken from the composition and passed to the view model calls that need an Android context,
    // such as sharing and downloading.
    val context = LocalContext.current

    GenZArtTheme {
        Box(contentAlignment = Alignment.TopStart) {
            // The item starts 32dp below the inset. The arrow spans inset+8dp to inset+32dp, so
            // the item begins right where the arrow ends.
            PostDetailsItem(
                model = viewModel.post,
                paddingTop = 32.dp + insets.top,
                isPremium = isPremium,
                isMuted = isMuted,
                playbackState = viewModel.playbackState,
                currentTrackIndex = viewModel.selectedTrackIndex,
                storySpinTimeMillis = viewModel.storySpinTimeMillis,
                onDelete = viewModel::removePost,
                onSwitchShow = viewModel::switchShow,
                onCopyPrompt = onCopyPrompt,
                onSwitchLike = viewModel::switchLike,
                onSharePost = { viewModel.onSharePost(context, it) },
                onDownloadPost = onDownloadPost,
                onShop = onShop,
                onUpscale = onUpscale,
                onModify = onModify,
                onMuteButtonClicked = viewModel::onMute,
                onPlayPause = viewModel::onPlayPause,
                onSwitchTrack = viewModel::selectTrack,
                onImageSwitched = { selectedImageIndex.value = it },
                onShareToInstagram = { viewModel.shareVideoOnInstagram(context) },
            )

            // zIndex 2 draws the arrow above the item. Padding comes before size and clickable, so
            // the tap area is just the 24dp icon.
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .padding(top = insets.top)
                    .size(24.dp)
                    .zIndex(2f)
                    .clickable(onClick = onBackArrowPressed),
                contentDescription = null
            )
        }

        // The share handler reports only whether video was chosen. The picture last switched to is
        // added here, or null if the user never switched.
        HandleShareState(
            state = shareStoryState,
            onSharePost = { isVideo -> viewModel.onShareStory(isVideo, selectedImageIndex.value, context) },
            onClearState = viewModel::clearShareState
        )

        // Same pattern as sharing, but the view model's download call takes the context first and
        // the index last.
        HandleDownloadState(
            state = downloadStoryState,
            onDownload = { isVideo -> viewModel.onDownloadStory(context, isVideo, selectedImageIndex.value) },
            onClearState = viewModel::clearDownloadState
        )

        // Binding uiState to a local lets each branch smart-cast, which a delegated property does
        // not allow. A Loading state without a textId shows the dialog with no text. PostDeleted
        // calls onBackArrowPressed from an effect keyed on that state, so it runs once per new
        // state rather than on every recomposition. Any other state draws nothing.
        when (val state = uiState) {
            is PostDetailsUiState.Loading -> AppLoadingDialog(state.textId?.let { stringResource(id = it) })
            is PostDetailsUiState.Failure -> {
                // Confirm and dismiss both clear the state, so either action removes the alert
                // from composition.
                AppAlert(
                    title = stringResource(id = state.messageId),
                    titleConfirmButton = stringResource(R.string.alert_button_ok),
                    onConfirm = viewModel::clearState,
                    onDismiss = viewModel::clearState
                )
            }
            is PostDetailsUiState.Downloaded -> {
                AppAlert(
                    title = stringResource(R.string.alert_title_downloaded),
                    titleConfirmButton = stringResource(R.string.alert_button_ok),
                    onConfirm = viewModel::clearState,
                    onDismiss = viewModel::clearState
                )
            }
            is PostDetailsUiState.PostDeleted -> LaunchedEffect(state) { onBackArrowPressed() }
            else -> Unit
        }
    }
}
