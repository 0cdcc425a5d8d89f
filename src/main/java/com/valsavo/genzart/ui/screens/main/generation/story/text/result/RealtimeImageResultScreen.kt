/*
 * Shows the result of a realtime image generation as a swipeable story: a blurred backdrop of the
 * newest generated image, a pager of the images with a progress strip, and an action row for
 * download, Instagram share, share and music generation. RealtimeImageResultScreen collects the
 * view model's flows and passes them down. A horizontal drag on the pager area becomes a requested
 * page index and a progress reset once it passes 40% of the screen width, and ResultStoryImages
 * consumes both. When audio URLs exist, page requests go through track selection and the pager
 * follows the selected track index; otherwise requested pages are animated to directly. Share and
 * download flows are state objects that HandleShareState and HandleDownloadState turn into
 * dialogs, and dismissing a dialog clears that state through the view model.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.ChooseContentDialog
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.ui.screens.main.generation.image.result.CloseButton
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.GenerateMusicButton
import com.valsavo.genzart.ui.screens.main.generation.image.result.ReportPostResultButton
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.ActionButton
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.ResultBlurredImage
import com.valsavo.genzart.ui.screens.main.home.ui.PanelItemSwipeProgress
import com.valsavo.genzart.ui.screens.main.home.ui.PostImageUi
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hosts the whole result screen and owns the UI-only state (requested page, progress reset, freeze
 * flag, already-downloading alert) that links the drag handler to ResultStoryImages; all other
 * state comes from the view model's flows.
 */
@Composable
@Suppress("LongMethod")
fun RealtimeImageResultScreen(
    viewModel: RealtimeImageResultViewModel,
    width: Int,
    height: Int,
    onExit: () -> Unit,
    onDownloadPost: (postId: String) -> Unit,
    onGenerateMusic: () -> Unit,
) {
    val resultOutputImages = viewModel.generatedImageList.collectAsState().value
    val audioUrlList = viewModel.audioUrlList.collectAsState().value
    // Until the insets flow emits, empty paddings are used so the layout can compose right away.
    val insets = viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty).value
    val context = LocalContext.current

    // A null post id falls back to an empty string so the share and download loading checks below
    // compare against a non-null String.
    val generationPostId = viewModel.postId.orEmpty()

    val shareStoryState = viewModel.shareStoryState.collectAsState().value
    val downloadStoryState = viewModel.downloadStoryState.collectAsState().value

    // Kept with remember, so it is reset whenever the screen leaves composition.
    var isShowingAlreadyDownloadingDialog by remember { mutableStateOf(false) }

    // In audio mode this index, not the drag, decides which page the pager animates to.
    val currentTrackIndex = viewModel.selectedTrackIndex.collectAsState().value
    // The pager state is created here rather than inside ResultStoryImages so the drag handler can
    // read currentPage when it computes the requested page.
    val horizontalPagerState = rememberPagerState()
    val uiState = viewModel.uiState.collectAsState().value

    // page requested by a manual swipe
    var needToScrollManuallyToPage: Int? by remember { mutableStateOf(null) }
    // resets the progress bar of PanelItemSwipeProgress
    var needToDropProgress: Boolean by remember { mutableStateOf(false) }
    // True only while the drag in progress is beyond the threshold in either direction; onDragEnd
    // always sets it back to false.
    var isSlideFrozen: Boolean by remember { mutableStateOf(false) }

    // Screen width converted from dp to pixels so it matches the pixel drag amounts reported by
    // the gesture detector.
    val screenWidthPx = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }

    GenZArtTheme {
        // Keyed on uiState, so exitOnUiState runs again with onExit each time a new state value
        // arrives.
        LaunchedEffect(uiState) {
            exitOnUiState(uiState, onExit)
        }

        // Only the Instagram failure and Loading states draw an overlay here; every other state
        // adds nothing at this point.
        when (val state = uiState) {
            is RealtimeImageResultUiState.Failure.InstagramShareFailed -> {
                // Confirming clears the UI state, so the next state value no longer matches this
                // branch and the alert leaves composition.
                AppAlert(
                    title = stringResource(R.string.error_failed_instagram_share),
                    titleConfirmButton = stringResource(R.string.alert_button_ok),
                    onConfirm = { viewModel.clearUiState() }
                )
            }

            is RealtimeImageResultUiState.Loading -> {
                // A null textId passes null as the dialog text instead of a resolved string.
                AppLoadingDialog(
                    text = state.textId?.let { stringResource(it) }
                )
            }

            else -> {}
        }

        // The screen body appears only once at least one generated image exists, and the last URL
        // in the list becomes the blurred backdrop; with an empty list the run block below shows a
        // plain loading dialog.
        resultOutputImages.lastOrNull()?.let { backgroundCoverUrl ->
            val selectedImageUrl = remember { mutableStateOf<String?>(null) }
            Box(
                modifier = Modifier
                    .padding(bottom = insets.bottom)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                ResultBlurredImage(backgroundCoverUrl)
                Column(
                    modifier = Modifier
                        .padding(top = insets.top)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ResultStoryImages(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .pointerInput(Unit){
                                // horizontal distance dragged in the current gesture
                                var dragOffset = 0f
                                // For example, on a 1080 px wide screen the threshold is 432 px.
                                val scrollThreshold = screenWidthPx * 0.4f
                                // onDragEnd commits the gesture: a drag of at least the threshold
                                // to the right calls loadNextImage, one to the left calls
                                // loadPreviousImage, and either also asks for a progress reset. A
                                // shorter drag changes nothing, and the offset is always zeroed
                                // for the next gesture.
                                detectHorizontalDragGestures(
                                    onDragEnd = {
                                        isSlideFrozen = false
                                        if (dragOffset >= scrollThreshold) {
                                            viewModel.loadNextImage()
                                            needToDropProgress = true
                                        } else if (dragOffset <= -scrollThreshold) {
                                            viewModel.loadPreviousImage()
                                            needToDropProgress = true
                                        }
                                        dragOffset = 0f
                                    }
                                ) { change, dragAmount ->
                                    change.consume() // Consume the event

                                    // Drag amounts add up within one gesture, so on a 1080 px
                                    // screen moves of 200 px and then 250 px reach 450 px, pass
                                    // 432 px, and request currentPage + 1.
                                    dragOffset += dragAmount

                                    isSlideFrozen = true
                                    if (dragOffset >= scrollThreshold) {
                                        needToDropProgress = true
                                        // The request may be one past the last page or -1. Without
                                        // audio, ResultStoryImages wraps both to page 0; with
                                        // audio the value goes unchanged to onSelectTrack.
                                        needToScrollManuallyToPage = horizontalPagerState.currentPage + 1
                                    } else if (dragOffset <= -scrollThreshold) {
                                        needToDropProgress = true
                                        needToScrollManuallyToPage = horizontalPagerState.currentPage - 1
                                    } else {
                                        // Moving back under the threshold unfreezes the progress
                                        // and requests the current page again, which replaces any
                                        // page requested earlier in the same gesture.
                                        isSlideFrozen = false
                                        needToScrollManuallyToPage = horizontalPagerState.currentPage
                                    }
                                }
                            },
                        horizontalPagerState = horizontalPagerState,
                        storySpinTimeMillis = viewModel.storySpinTimeMillis,
                        imageUrlList = resultOutputImages,
                        audioUrlList = audioUrlList,
                        onSwitchImage = { url: String? ->
                            selectedImageUrl.value = url
                        },
                        playbackState = viewModel.playbackState,
                        needToScrollManuallyToPage = needToScrollManuallyToPage,
                        currentTrackIndex = currentTrackIndex,
                        onSelectTrack = viewModel::selectTrack,
                        onSlideManuallyChanged = { page ->
                            needToScrollManuallyToPage = page
                        },
                        needToDropProgress = needToDropProgress,
                        onNeedToDropProgressChanged = { drop ->
                            needToDropProgress = drop
                        },
                        isSlideFrozen = isSlideFrozen,
                        width = width,
                        height = height
                    )
                    // The spinner replaces the share button only when the share in progress
                    // belongs to this screen's post id; the download check below works the same
                    // way.
                    val isSharingStory = (shareStoryState as? ShareStoryState.Loading)
                        ?.sharingPostId == generationPostId
                    val isDownloadingStory = (downloadStoryState as? DownloadStoryState.Loading)
                        ?.downloadingPostId == generationPostId
                    RealtimeImageResultActionSection(
                        isSharing = isSharingStory,
                        isDownloading = isDownloadingStory,
                        onDownload = {
                            if (downloadStoryState is DownloadStoryState.Loading) {
                                // A tap while any download is loading only opens the alert, even
                                // when that download is for another post, so no second download
                                // starts.
                                isShowingAlreadyDownloadingDialog = true
                            } else {
                                // Passes the URL of the visible page, which is null if the pager
                                // has not reported a page yet.
                                viewModel.downloadStory(context, selectedImageUrl.value, onDownloadPost)
                            }
                        },
                        onShare = ShareClickAction(viewModel, context),
                        onShareToInstagram = { viewModel.shareVideoOnInstagram(context) },
                        onGenerateMusic = onGenerateMusic,
                    )
                }

                // CloseButton is drawn after the column, so in this Box it sits on top of the
                // images.
                CloseButton(insets.top, CloseClickAction(viewModel, context, onExit))

                ReportPostResultButton(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 8.dp, top = insets.top + 8.dp),
                    onFlag = { viewModel.flagPost() }
                )

                // The Boolean passed on is true when the user picks the video option in the
                // chooser and false for photo.
                HandleShareState(
                    shareStoryState,
                    { isGif -> viewModel.onSharePost(isGif, selectedImageUrl.value, context) },
                    { viewModel.clearShareState() }
                )

                HandleDownloadState(
                    downloadStoryState,
                    { isGif -> viewModel.onDownloadPost(context, isGif) },
                    viewModel::clearDownloadState
                )

                // Drawn last in the Box, so the alert sits above the rest of the content.
                if (isShowingAlreadyDownloadingDialog) {
                    AppAlert(
                        title = stringResource(R.string.alert_title_already_downloading),
                        titleConfirmButton = stringResource(R.string.alert_button_ok),
                        onConfirm = { isShowingAlreadyDownloadingDialog = false }
                    )
                }

            }
        } ?: run {
            // Covers the time before the first generated image arrives.
            AppLoadingDialog()
        }
    }
}

/**
 * Lays out three equal slots: download, Instagram share and share, with the generate-music button
 * underneath. While a download or share is in progress, a spinner takes the place of that button.
 */
@Composable
fun RealtimeImageResultActionSection(
    isSharing: Boolean,
    isDownloading: Boolean,
    onDownload: () -> Unit,
    onShare: () -> Unit,
    onShareToInstagram: () -> Unit,
    onGenerateMusic: () -> Unit,
) {
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.tab_inactive_indicator_color))
            .onSizeChanged {
                boxSize = it
            },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            if (isDownloading) {
                // weight(1f) keeps the spinner's slot as wide as a button slot, so the row does
                // not shift while loading.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(R.color.button_secondary)
                    )
                }
            } else {
                ActionButton(
                    title = stringResource(R.string.download),
                    painter = painterResource(R.drawable.ic_download),
                    description = stringResource(R.string.picture_download),
                    onClick = onDownload,
                )
            }
            // The Instagram button has no loading state and stays visible during share and
            // download.
            ActionButton(
                title = stringResource(R.string.share_to_instagram),
                painter = painterResource(R.drawable.ic_instagram),
                description = stringResource(R.string.share_to_instagram),
                onClick = onShareToInstagram
            )
            if (isSharing) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(R.color.button_secondary)
                    )
                }
            } else {
                ActionButton(
                    title = stringResource(R.string.share),
                    painter = painterResource(R.drawable.ic_share),
                    description = stringResource(R.string.picture_share),
                    onClick = onShare,
                )
            }
        }
        GenerateMusicButton(onGenerateMusic)
    }
}

/**
 * Maps the share state to UI: ChooseContent opens the chooser in share mode (photo sends false,
 * video sends true), Failure shows its message, and any other state draws nothing. Dismissing
 * either dialog calls onClearState.
 */
@Composable
fun HandleShareState(
    state: ShareStoryState,
    onSharePost: (Boolean) -> Unit,
    onClearState: () -> Unit,
) {
    when (state) {
        is ShareStoryState.ChooseContent -> {
            ChooseContentDialog(
                isDownload = false,
                onPhotoClicked = { onSharePost.invoke(false) },
                onVideoClicked = { onSharePost.invoke(true) },
                onDismiss = onClearState
            )
        }

        is ShareStoryState.Failure -> {
            AppAlert(
                title = state.message,
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = onClearState
            )
        }

        else -> {
            // no-op
        }
    }
}

/**
 * Maps the download state to UI: Error shows its message, ChooseContent opens the chooser in
 * download mode, and Success shows a downloaded alert. Confirming or dismissing any of these calls
 * onClearState, and any other state draws nothing.
 */
@Composable
fun HandleDownloadState(
    state: DownloadStoryState,
    onDownload: (Boolean) -> Unit,
    onClearState: () -> Unit,
) {
    when (state) {
        is DownloadStoryState.Error -> {
            AppAlert(
                title = state.message,
                titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                onConfirm = onClearState
            )
        }

        is DownloadStoryState.ChooseContent -> {
            ChooseContentDialog(
                isDownload = true,
                onPhotoClicked = { onDownload(false) },
                onVideoClicked = { onDownload(true) },
                onDismiss = onClearState
            )
        }

        is DownloadStoryState.Success -> {
            AppAlert(
                title = stringResource(id = R.string.alert_title_downloaded),
                titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                onConfirm = onClearState,
            )
        }

        else -> {
            // no-op
        }
    }
}

/**
 * Draws one progress segment per audio item and an "n / total" counter. Earlier items are full,
 * later ones empty, and the current one fills from the playback position of the collected
 * PlaybackState.
 */
@Composable
fun ItemSwipeProgressPlayer(
    modifier: Modifier,
    itemsCount: Int,
    currentItem: Int,
    playbackState: StateFlow<PlaybackState>
) {
    val state = playbackState.collectAsState().value
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The segments take 85% of the row width and the counter text fills what remains.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(itemsCount) { index ->
                LinearProgressIndicator(
                    progress = if (index == currentItem) {
                        // The position is divided by the duration, with the duration kept at least
                        // 1 so a zero duration gives 0 instead of a division by zero. For example,
                        // position 3000 with duration 12000 gives 0.25.
                        state.currentPlaybackPosition / state.currentTrackDuration.toFloat().coerceAtLeast(1f)
                    } else if (index < currentItem) {
                        1.0f
                    } else {
                        0f
                    },
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(25.dp)),
                    color = Color.White,
                    backgroundColor = colorResource(R.color.white_20)
                )
            }
        }
        // currentItem is zero-based, so index 2 of 5 shows "3 / 5". The default index -1 shows "0
        // / 5" with every segment empty.
        Text(
            text = "${currentItem + 1} / $itemsCount",
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Shows the generated images in a pager inside a box with the given aspect ratio, with a progress
 * strip placed just below the page height. It picks one of two paging modes, depending on whether
 * audio URLs are present, and reports the visible image URL through onSwitchImage.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongParameterList", "LongMethod")
@Composable
fun ResultStoryImages(
    modifier: Modifier = Modifier,
    storySpinTimeMillis: StateFlow<Long?>,
    horizontalPagerState: PagerState,
    imageUrlList: List<String>,
    audioUrlList: List<String> = listOf(),
    onSwitchImage: (String?) -> Unit = {},
    playbackState: StateFlow<PlaybackState> = MutableStateFlow(PlaybackState(0, 0)),
    needToScrollManuallyToPage: Int?,
    currentTrackIndex: Int = -1,
    onSelectTrack: (Int) -> Unit = {},
    onSlideManuallyChanged: (Int?) -> Unit,
    needToDropProgress: Boolean,
    onNeedToDropProgressChanged: (Boolean) -> Unit,
    isSlideFrozen: Boolean,
    width: Int,
    height: Int
) {
    // Nothing inside the box is composed until the spin time is non-null, and then that value
    // becomes the delay for PanelItemSwipeProgress.
    val currentSpinTime = storySpinTimeMillis.collectAsState().value
    val density = LocalDensity.current
    // Despite the name, this holds the measured page height in dp. It becomes the top padding of
    // the progress strip, so the strip starts at the page's bottom edge.
    var sizePx by remember { mutableStateOf(0.dp) }
    // Runs on every recomposition and reports the current page's URL, or null when the list is
    // empty or the page index is out of range.
    onSwitchImage.invoke(imageUrlList.getOrNull(horizontalPagerState.currentPage))

    // Side padding is 8.5% of the screen width on each side. The aspect ratio comes from the
    // passed size, so for example 1024 by 1536 gives about 0.667.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = (LocalConfiguration.current.screenWidthDp * 0.085f).dp)
            .aspectRatio(width.toFloat() / height),
        contentAlignment = Alignment.TopStart
    ) {
        onSwitchImage.invoke(imageUrlList.getOrNull(horizontalPagerState.currentPage))
        currentSpinTime?.let {
            HorizontalPager(
                count = imageUrlList.size,
                modifier = Modifier.fillMaxSize(),
                state = horizontalPagerState,
            ) { page : Int ->
                PostImageUi(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(16.dp))
                        .onGloballyPositioned { coordinates ->
                            sizePx = with(density) { coordinates.size.height.toDp() }
                        },
                    url = imageUrlList.getOrNull(page) ?: "",
                    onClick = {},
                )
            }
            // Audio mode: the progress strip counts tracks, and page changes go through track
            // selection instead of direct scrolling.
            if (audioUrlList.isNotEmpty()) {
                // manual slide forced
                LaunchedEffect(key1 = needToScrollManuallyToPage) {
                    if (audioUrlList.isNotEmpty()) {
                        // Runs on the first composition too. A null request is passed on as -1,
                        // and values past either end are passed on unchanged.
                        onSelectTrack.invoke(needToScrollManuallyToPage ?: -1)
                    }
                }
                // The bounds check keeps out -1 and any index at or past the track count, so with
                // 4 tracks only indexes 0 to 3 scroll the pager.
                LaunchedEffect(currentTrackIndex) {
                    // When track index changes => animate to corresponding page
                    if (currentTrackIndex > -1
                        && audioUrlList.isNotEmpty()
                        && currentTrackIndex < audioUrlList.size
                    ) {
                        horizontalPagerState.animateScrollToPage(currentTrackIndex)
                    }
                }
                ItemSwipeProgressPlayer(
                    modifier = Modifier.padding(start = 27.dp, top = sizePx, end = 27.dp),
                    itemsCount = audioUrlList.size,
                    currentItem = currentTrackIndex,
                    playbackState = playbackState
                )
            } else if(imageUrlList.isNotEmpty()) {
                // Image-only mode: the requested page is animated to directly, and a null request
                // leaves the pager where it is.
                LaunchedEffect(key1 = needToScrollManuallyToPage) {
                    if (needToScrollManuallyToPage != null) {
                        // Both ends wrap to page 0. For example, with 5 images a forward swipe on
                        // page 4 requests page 5, which becomes page 0, while a backward swipe on
                        // page 0 requests -1, which also becomes page 0.
                        if (needToScrollManuallyToPage == imageUrlList.size) {
                            // end of list
                            horizontalPagerState.animateScrollToPage(0)
                        } else if (needToScrollManuallyToPage == -1) {
                            // before the first page
                            horizontalPagerState.animateScrollToPage(0)
                        } else {
                            horizontalPagerState.animateScrollToPage(needToScrollManuallyToPage)
                        }
                    }
                }
                // The strip advances on its own after each delay and reports the next page through
                // onAnimationFinished, which sets the requested page and so triggers the effect
                // above. It clears the reset flag through onProgressDroppedChanged, and it stops
                // advancing while isFrozen is true.
                PanelItemSwipeProgress(
                    modifier = Modifier.padding(start = 27.dp, top = sizePx, end = 27.dp),
                    delay = it,
                    totalItems = imageUrlList.size,
                    currentItem = horizontalPagerState.currentPage,
                    progressDroppedValue = needToDropProgress,
                    isFrozen = isSlideFrozen,
                    onProgressDroppedChanged = onNeedToDropProgressChanged,
                    onAnimationFinished = onSlideManuallyChanged
                )
            }
        }
    }
}
