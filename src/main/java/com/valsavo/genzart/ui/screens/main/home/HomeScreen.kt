/*
 * Shows a vertically paged feed of posts with pull-to-refresh, a blurred backdrop built from the
 * visible post's image, audio that follows the current page, and dialogs driven by the view
 * model's UI state. HomeScreen turns the view model's flows and LiveData into Compose state. The
 * pager's current page then picks the backdrop image URL and the audio to play. Share and download
 * states are handled once for the whole screen, while each page is drawn by PageItem. PageItem
 * hands its callbacks to PostUi and adds a creator badge on top.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.HandleDownloadState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.HandleShareState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ShareStoryState
import com.valsavo.genzart.ui.screens.main.home.model.HomeUiState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.screens.main.home.ui.PostCreatorUi
import com.valsavo.genzart.ui.screens.main.home.ui.PostProgressUi
import com.valsavo.genzart.ui.screens.main.home.ui.PostUi
import com.valsavo.genzart.ui.theme.GenZArtTheme
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects all screen state and wires the view model's handlers and the caller's navigation
 * callbacks into each page; the callbacks passed in are forwarded to pages unchanged.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onCopyPrompt: (String) -> Unit,
    onDownloadPost: (PostUiModel, Int) -> Unit,
    onShop: (PostUiModel) -> Unit,
    onUpscale: (PostUiModel) -> Unit,
    onModify: (PostUiModel) -> Unit,
    onCreatorClicked: (Boolean, String) -> Unit,
) {

    // The initial values apply until each flow emits. With the empty posts list, the progress
    // placeholder shows instead of the pager.
    val insets by viewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val posts by viewModel.posts.collectAsState(listOf())
    val isPremium by viewModel.isPremium.collectAsState(false)
    val isMuted by viewModel.isMuted.collectAsState(false)

    // Before the LiveData holds a value, the state is None, which reaches the else branch of the
    // dialog switch below and shows nothing.
    val uiState by viewModel.uiState.observeAsState(HomeUiState.None)
    val context = LocalContext.current
    val scrollTop by viewModel.scrollTop.observeAsState(false)

    // The page count lambda reads posts.size, so the pager follows the list as it grows or shrinks
    // after a refresh.
    val pagerState = rememberPagerState { posts.size }

    // Both values are remembered across recompositions. A page writes imageUrl, and the image
    // effect below fills blurredBitmap.
    val blurredBitmap = remember { mutableStateOf<ImageBitmap?>(null) }
    val imageUrl = remember { mutableStateOf("") }
    val isRefreshing by viewModel.isRefreshing.observeAsState(false)

    val imageLoader = ImageLoader(context)

    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = viewModel::onRefresh
    )

    // getOrNull yields null when the list is empty or the current page lies past its end, for
    // example after a refresh returns fewer posts.
    val track = posts.getOrNull(pagerState.currentPage)?.connectedAudioUrl
    val audioList = posts.getOrNull(pagerState.currentPage)?.audioUrlList
    val shareStoryState by viewModel.shareStoryState.collectAsState()

    val downloadStoryState by viewModel.downloadStoryState.collectAsState()
    val selectedImageIndex = remember { mutableStateOf<Int?>(null) }

    // Restarts whenever scrollTop changes. onScrolled runs only after the scroll animation
    // returns, so the request is acknowledged once the pager is back on page 0. A false value does
    // nothing.
    LaunchedEffect(scrollTop) {
        if (scrollTop) {
            pagerState.animateScrollToPage(0)
            viewModel.onScrolled()
        }
    }

    // Keyed on the URL, so each new current-page image starts a new load. The image loads at its
    // original size. The blur is applied only when the result is a BitmapDrawable, so other
    // drawable types leave the previous backdrop in place.
    LaunchedEffect(imageUrl.value) {
        val request = ImageRequest.Builder(context)
            .data(imageUrl.value)
            .crossfade(true)
            .size(Size.ORIGINAL)
            .listener(onSuccess = { _, result ->
                (result.drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
                    GPUImage(context).apply {
                        setImage(bitmap)
                        setFilter(GPUImageGaussianBlurFilter(10.0f))
                        blurredBitmap.value = getBitmapWithFilterApplied().asImageBitmap()
                    }
                }

            })
            .build()
        // enqueue returns at once. The blurred bitmap arrives later through the listener, and this
        // effect does not wait for it.
        imageLoader.enqueue(request)
    }

    // Runs when the first composition happens, where no scroll is in progress, and again each time
    // a scroll starts or stops. It asks for playback only in the "stopped" case, so audio resumes
    // after every settled swipe.
    LaunchedEffect(pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            viewModel.onPlayPause(true)
        }
    }

    // Restarts when the current page's audio changes. A non-empty list takes priority, and the
    // single track is used otherwise. An empty string is passed when the post has no connected
    // audio URL or no post is on screen.
    LaunchedEffect(track, audioList) {
        if (!audioList.isNullOrEmpty()) {
            viewModel.playAudioList(audioList)
        } else {
            viewModel.playAudio(track ?: "")
        }
    }

    GenZArtTheme {

        // The share and download action objects receive the post list, the pager state and the
        // image index last reported through onSwitchImage, rather than any one page's post.
        HandleShareState(
            state = shareStoryState,
            onSharePost = ShareStoryAction(posts, pagerState, viewModel, context, selectedImageIndex),
            onClearState = ClearShareStoryStateAction(viewModel)
        )

        HandleDownloadState(
            state = downloadStoryState,
            onDownload = DownloadStoryAction(posts, pagerState, viewModel, context, selectedImageIndex),
            onClearState = ClearDownloadStoryStateAction(viewModel)
        )

        // The pull gesture is enabled only while not refreshing, so pulling again during a refresh
        // does nothing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(refreshState, !isRefreshing),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first so the pager and the refresh indicator sit above it. Nothing appears
            // here until the first blur finishes.
            BlurredImageUi(blurredBitmap.value)

            if (posts.isEmpty()) {
                PostProgressUi()
            } else {
                VerticalPager(
                    modifier = Modifier.fillMaxSize(),
                    state = pagerState
                ) { index ->
                    val post = posts.getOrNull(index)

                    // The page in front supplies the background image
                    LaunchedEffect(pagerState.currentPage) {
                        // The pager can compose pages beside the visible one, and each runs this
                        // effect. With pages 2 and 3 composed and currentPage 3, only page 3
                        // writes its checkoutImage.
                        if (pagerState.currentPage == index && post != null) {
                            imageUrl.value = post.checkoutImage
                        }
                    }
                    // The top padding adds the status-area inset. For example, a 24 dp inset gives
                    // 56 dp, and the creator badge then sits at 64 dp.
                    PageItem(
                        post = post,
                        paddingTop = 32.dp + insets.top,
                        isPremium = isPremium,
                        playerState = viewModel.playbackState,
                        playerTrackIndex = viewModel.selectedTrackIndex,
                        onPlayPause = viewModel::onPlayPause,
                        onChangeAudioTrack = viewModel::selectTrack,
                        starTime = viewModel.storySpinTimeMillis,
                        onLongClick = viewModel::onDeletePost,
                        onFlag = FlagPostAction(viewModel, context),
                        onSwitchShow = viewModel::onSwitchShowPost,
                        onClipboard = onCopyPrompt,
                        onLike = SwitchLikeAction(viewModel, context),
                        onShare = SharePostAction(viewModel, context),
                        onDownload = onDownloadPost,
                        onShop = onShop,
                        onUpscale = onUpscale,
                        onModify = onModify,
                        onMuteClicked = MutePostAction(post, viewModel, context),
                        shareState = shareStoryState,
                        downloadState = downloadStoryState,
                        isMuted = isMuted,
                        onSwitchImage = { selected ->
                            selectedImageIndex.value = selected
                        },
                        shareInstagram = ShareOnInstagramAction(viewModel, context),
                        onCreatorClicked = onCreatorClicked
                    )
                }
            }

            // Declared last so the indicator draws above the backdrop and the pager.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = refreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
            )
        }

        // Processing shows a loading dialog, and a null textId passes no text. Failure and
        // Downloaded both call clearState on confirm or dismiss, which is expected to move the
        // state away from these dialogs.
        when (val state = uiState) {
            is HomeUiState.Processing -> {
                AppLoadingDialog(state.textId?.let { stringResource(id = it) })
            }
            is HomeUiState.Failure -> {
                AppAlert(
                    title = stringResource(id = state.msgId),
                    titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                    onConfirm = {
                        viewModel.clearState()
                    },
                    onDismiss = {
                        viewModel.clearState()
                    }
                )
            }
            is HomeUiState.Downloaded -> {
                AppAlert(
                    title = stringResource(id = R.string.alert_title_downloaded),
                    titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                    onConfirm = {
                        viewModel.clearState()
                    },
                    onDismiss = {
                        viewModel.clearState()
                    }
                )
            }
            else -> Unit
        }
    }
}

/**
 * Draws nothing while no blurred bitmap exists. Otherwise the bitmap is cropped to fill the
 * screen.
 */
@Composable
private fun BlurredImageUi(bitmap: ImageBitmap?) {
    bitmap?.let {
        Image(
            bitmap = it,
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Placed after the image so the overlay color tints the backdrop and stays under the
        // content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.image_overlay)
                )
        )
    }
}

/**
 * Lays out one feed page. It renames its callbacks to PostUi's parameters, for example onLongClick
 * becomes onDelete and onClipboard becomes onCopyPrompt. A null post shows the progress
 * placeholder.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PageItem(
    post: PostUiModel?,
    paddingTop: Dp,
    isPremium: Boolean,
    playerState: StateFlow<PlaybackState>,
    playerTrackIndex: StateFlow<Int>,
    onPlayPause: (value: Boolean) -> Unit,
    onChangeAudioTrack: (Int) -> Unit,
    starTime: StateFlow<Long?>,
    onLongClick: (PostUiModel) -> Unit,
    onFlag: (PostUiModel) -> Unit,
    onSwitchShow: (PostUiModel) -> Unit,
    onClipboard: (String) -> Unit,
    onLike: (PostUiModel) -> Unit,
    onShare: (PostUiModel, Int) -> Unit,
    onDownload: (PostUiModel, Int) -> Unit,
    onShop: (PostUiModel) -> Unit,
    onUpscale: (PostUiModel) -> Unit,
    onModify: (PostUiModel) -> Unit,
    onMuteClicked: () -> Unit,
    shareState: ShareStoryState,
    downloadState: DownloadStoryState,
    isMuted: Boolean,
    onSwitchImage: (Int) -> Unit,
    shareInstagram: (PostUiModel, Int?) -> Unit,
    onCreatorClicked: (Boolean, String) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        if (post != null) {
            PostUi(
                paddingTop = paddingTop,
                post = post,
                isPremium = isPremium,
                playbackState = playerState,
                currentTrackIndex = playerTrackIndex,
                storySpinTimeMillis = starTime,
                onDelete = onLongClick,
                onFlag = onFlag,
                onSwitchShow = onSwitchShow,
                onCopyPrompt = onClipboard,
                onSwitchLike = onLike,
                onShare = onShare,
                onDownload = onDownload,
                onShop = onShop,
                onUpscale = onUpscale,
                onModify = onModify,
                onSelectTrack = onChangeAudioTrack,
                onShareToInstagram = shareInstagram,
                onMuteButtonClicked = onMuteClicked,
                shareStoryState = shareState,
                downloadStoryState = downloadState,
                isMuted = isMuted,
                onSwitchImage = onSwitchImage,
                onPlayPause = onPlayPause
            )

            // The badge appears only for posts with a non-empty user name. A click reports whether
            // the viewer owns the post, along with the post's user id.
            if (post.userName.isNotEmpty()) {
                PostCreatorUi(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(
                            start = 16.dp,
                            top = paddingTop + 8.dp
                        ),
                    userName = post.userName,
                    profileUrl = post.userPhotoUrl,
                    onClick = {
                        onCreatorClicked(post.isOwner, post.userId)
                    }
                )
            }
        } else {
            // Covers pages whose index has no post in the current list.
            PostProgressUi()
        }
    }
}
