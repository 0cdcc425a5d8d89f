/*
 * Renders one feed post by choosing a layout from the post's kind, then layers a like animation,
 * info and action sections, a mute button and an already-downloading alert on top. PostUi holds
 * the per-post UI state and passes it down with setter callbacks: the pending page request, the
 * progress-drop flag, the freeze flag, the like flag and the comment section height. StoryPager
 * and AvatarsPager consume a page request, scroll to it and clear it to null.
 * UserInteractionSection turns taps into either page requests or track selections. In an audio
 * story the pager follows an external track index instead of local requests.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import android.graphics.Bitmap
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ItemSwipeProgressPlayer
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ShareStoryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows story frames in a horizontal pager with a progress bar over its lower edge. When audio
 * URLs exist, the pager follows currentTrackIndex and ItemSwipeProgressPlayer shows playback. When
 * there is no audio but there are frames, the pager serves needToScrollManuallyToPage requests and
 * shows a timed PanelItemSwipeProgress. When both lists are empty, only an empty pager is drawn.
 */
@Composable
fun BoxScope.StoryPager(
    horizontalPagerState: PagerState,
    imageUrlList: List<String>,
    audioUrlList: List<String>,
    onSwitchImage: (Int) -> Unit,
    currentTrackIndex: Int,
    playbackState: StateFlow<PlaybackState>,
    needToScrollManuallyToPage: Int?,
    onNeedToScrollManuallyToPageChanged: (Int?) -> Unit,
    storySpinTimeMillisValue: Long,
    isSlideFrozen: Boolean,
    needToDropProgress: Boolean,
    onNeedToDropProgressChanged: (Boolean) -> Unit,
    highResImageUrl: String,
) {
    // Runs on every composition of this function, not only when the page changes, so the receiver
    // must tolerate the same index arriving repeatedly. Reading currentPage here also makes this
    // function recompose on each page change.
    onSwitchImage(horizontalPagerState.currentPage)
    Box(modifier = Modifier.align(Alignment.Center)) {
        HorizontalPager(
            count = imageUrlList.size,
            modifier = Modifier.fillMaxWidth(),
            state = horizontalPagerState,
        ) { index ->
            PostImageUi(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                url =
                    if (imageUrlList[index].isEmpty()) {
                        // An empty frame URL falls back to the post's high-resolution image, so a
                        // frame without its own picture shows the main one.
                        highResImageUrl
                    } else {
                        imageUrlList[index]
                    },
                onClick = {},
            )
        }

        if (audioUrlList.isNotEmpty()) {
            LaunchedEffect(currentTrackIndex) {
                // The effect restarts on each new track index. The guard skips -1 and any index at
                // or past the audio list size; for example, with 3 tracks, index 3 does nothing.
                if (currentTrackIndex > -1 && audioUrlList.isNotEmpty() && currentTrackIndex < audioUrlList.size) {
                    horizontalPagerState.animateScrollToPage(currentTrackIndex)
                }
            }
            ItemSwipeProgressPlayer(
                modifier = Modifier.padding(start = 27.dp, end = 27.dp).offset(y = (-20).dp),
                itemsCount = audioUrlList.size,
                currentItem = currentTrackIndex,
                playbackState = playbackState,
            )
        } else if (imageUrlList.isNotEmpty()) {
            // Keyed on the requested page, so the same value twice in a row does not scroll again.
            // The request is cleared with null through the callback once handled, so a repeat
            // request is seen.
            LaunchedEffect(needToScrollManuallyToPage) {
                if (needToScrollManuallyToPage != null) {
                    // Out-of-range requests wrap to the first page. A request of -1 (tapping left
                    // on page 0) and a request equal to the size (tapping right on the last page)
                    // both go to 0; for example, with 4 frames, a request of 4 scrolls to page 0.
                    // Any other value is scrolled to as is.
                    when (needToScrollManuallyToPage) {
                        -1 -> horizontalPagerState.animateScrollToPage(0)
                        imageUrlList.size -> horizontalPagerState.animateScrollToPage(0)
                        else -> horizontalPagerState.animateScrollToPage(needToScrollManuallyToPage)
                    }
                    // The clear runs only after the scroll animation completes. If a new request
                    // changes the key first, this coroutine is cancelled, the clear is skipped and
                    // the new request takes over.
                    onNeedToScrollManuallyToPageChanged(null)
                }
            }
            // The bar is positioned by the pager's current page and timed by
            // storySpinTimeMillisValue, and a held press freezes it. Its finish callback is the
            // same page-request setter that taps use, so automatic advance and taps share one
            // scroll path.
            PanelItemSwipeProgress(
                modifier = Modifier.padding(start = 27.dp, end = 27.dp).offset(y = (-20).dp),
                delay = storySpinTimeMillisValue,
                totalItems = imageUrlList.size,
                currentItem = horizontalPagerState.currentPage,
                progressDroppedValue = needToDropProgress,
                isFrozen = isSlideFrozen,
                onProgressDroppedChanged = onNeedToDropProgressChanged,
                onAnimationFinished = onNeedToScrollManuallyToPageChanged,
            )
        }
    }
}

/**
 * Pages through avatar URLs with the same request, wrap and clear logic as the audio-less story
 * branch. It always shows the timed progress bar and has no URL fallback for empty entries.
 */
@Composable
fun AvatarsPager(
    modifier: Modifier = Modifier,
    avatarsList: List<String>,
    pagerState: PagerState,
    storySpinTimeMillisValue: Long,
    isSlideFrozen: Boolean,
    needToScrollManuallyToPage: Int?,
    onSwitchImage: (Int) -> Unit,
    onNeedToScrollManuallyToPageChanged: (Int?) -> Unit,
    onFirstSlide: () -> Unit,
    needToDropProgress: Boolean,
    onNeedToDropProgressChanged: (Boolean) -> Unit,
) {
    // Like in StoryPager, the current page is reported on every composition.
    onSwitchImage(pagerState.currentPage)
    Box(modifier = modifier) {
        HorizontalPager(
            count = avatarsList.size,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
        ) { index ->
            PostImageUi(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                url = avatarsList[index],
                onClick = {},
            )
        }

        // Keyed on the request, so the effect reruns whenever the request changes. For example,
        // tapping right on the last of 3 avatars requests 3, which scrolls to page 0.
        LaunchedEffect(key1 = needToScrollManuallyToPage) {
            if (needToScrollManuallyToPage != null) {
                when (needToScrollManuallyToPage) {
                    -1 -> {
                        pagerState.animateScrollToPage(0)
                    }
                    avatarsList.size -> {
                        pagerState.animateScrollToPage(0)
                    }
                    else -> {
                        pagerState.animateScrollToPage(needToScrollManuallyToPage)
                    }
                }
                // Resetting to null lets the next identical request change the key again.
                onNeedToScrollManuallyToPageChanged(null)
            }
        }
        PanelItemSwipeProgress(
            modifier = Modifier.padding(start = 27.dp, end = 27.dp).offset(y = (-20).dp),
            delay = storySpinTimeMillisValue,
            totalItems = avatarsList.size,
            currentItem = pagerState.currentPage,
            progressDroppedValue = needToDropProgress,
            isFrozen = isSlideFrozen,
            onProgressDroppedChanged = onNeedToDropProgressChanged,
            onAnimationFinished = onNeedToScrollManuallyToPageChanged,
        )
    }
}

/**
 * A transparent tap layer that covers the post above the comment area. It only takes space once
 * commentSectionHeightDp is positive. Until then it has zero height and catches no taps. The
 * bottom padding of 16 dp plus the comment height leaves that strip to the action section.
 */
@Composable
fun UserInteractionSection(
    commentSectionHeightDp: Dp,
    screenWidthPx: Float,
    onLeftSectionClicked: () -> Unit,
    onRightSectionClicked: () -> Unit,
    onDoubleTap: () -> Unit,
    onPress: () -> Unit,
    onRelease: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .then(
                    if (commentSectionHeightDp > 0.dp) {
                        Modifier
                            .fillMaxSize()
                            .padding(bottom = 16.dp + commentSectionHeightDp)
                    } else {
                        Modifier.height(0.dp)
                    },
                ).pointerInput(Unit) {
                    // A press notifies onPress at once and onRelease when the finger lifts or the
                    // gesture is cancelled. Only a completed release counts as a left or right
                    // tap; a cancelled press just resumes.
                    detectTapGestures(
                        onDoubleTap = { onDoubleTap() },
                        onPress = { offset ->
                            // Holding pauses the story; a released tap switches to the half that was touched
                            onPress()
                            val released = tryAwaitRelease()
                            onRelease()
                            if (released) {
                                // The touch x is compared with half the screen width in pixels,
                                // which works because the box starts at the left edge. For
                                // example, on a 1080 px wide screen a tap at x = 600 goes right
                                // and a tap at x = 540 goes left.
                                if (offset.x > screenWidthPx / 2) {
                                    onRightSectionClicked()
                                } else {
                                    onLeftSectionClicked()
                                }
                            }
                        },
                    )
                },
    )
}

@Composable
fun LikePostAnimation(
    modifier: Modifier,
    size: Dp,
    isShow: Boolean,
    onShowChanged: () -> Unit,
) {
    // The size springs with a bouncy motion toward the given size while shown and back to 0 dp
    // while hidden.
    val animatedSize by animateDpAsState(
        targetValue = if (isShow) size else 0.dp,
        animationSpec =
            spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = 500f,
            ),
        label = "",
    )
    Image(
        painter = painterResource(id = R.drawable.ic_like_selected),
        contentDescription = null,
        modifier = modifier.size(animatedSize),
    )
    // When the spring reaches the full size, the caller is told, and in PostUi that clears the
    // show flag. The icon then shrinks back, so each double tap gives one pop-in and pop-out. The
    // check runs during composition, on every recomposition where the value equals the target.
    if (animatedSize == size) {
        onShowChanged()
    }
}

@Composable
fun MuteButton(
    modifier: Modifier = Modifier,
    isMuted: Boolean,
    onClick: () -> Unit,
) {
    // Cross-fades between the muted and unmuted icons. Both icons call the same handler, so the
    // caller decides what a click toggles. Color.Unspecified keeps each drawable's own colors.
    Crossfade(
        targetState = isMuted,
        label = "muted/unmuted",
        modifier = modifier,
    ) {
        if (it) {
            Icon(
                painter = painterResource(id = R.drawable.ic_muted),
                modifier = Modifier.clickable(onClick = onClick),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_mute_button),
                modifier = Modifier.clickable(onClick = onClick),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Collects the post's flows and the shared flows into state and keeps per-post UI state in
 * remember. It picks the content in this order: story, avatar story, single avatar, and otherwise
 * a plain image. Both story branches draw nothing until storySpinTimeMillis emits a non-null
 * value.
 */
@Composable
fun PostUi(
    paddingTop: Dp,
    post: PostUiModel,
    isPremium: Boolean,
    storySpinTimeMillis: StateFlow<Long?>,
    currentTrackIndex: StateFlow<Int>,
    playbackState: StateFlow<PlaybackState>,
    onDelete: (PostUiModel) -> Unit,
    onFlag: (PostUiModel) -> Unit = {},
    onSwitchShow: (PostUiModel) -> Unit,
    onCopyPrompt: (String) -> Unit,
    onSwitchLike: (PostUiModel) -> Unit,
    onShare: (PostUiModel, Int) -> Unit,
    onDownload: (PostUiModel, Int) -> Unit,
    setBlurImage: (Bitmap) -> Unit = {},
    onShop: (PostUiModel) -> Unit = {},
    onUpscale: (PostUiModel) -> Unit = {},
    onModify: (PostUiModel) -> Unit,
    onSelectTrack: (Int) -> Unit,
    onShareToInstagram: (PostUiModel, Int) -> Unit,
    onMuteButtonClicked: () -> Unit,
    shareStoryState: ShareStoryState,
    downloadStoryState: DownloadStoryState,
    onSwitchImage: (Int) -> Unit,
    onPlayPause: (Boolean) -> Unit,
    isMuted: Boolean,
) {
    val isShow = post.isShow.collectAsState(false)
    val isUpscale = post.isUpscale.collectAsState(false)
    val likeState = post.likeState.collectAsState(PostUiModel.LikeState.Unliked)
    // One pager state is shared by the pager, the tap handlers and the action callbacks. Because
    // of that, prompt, share and download all use the page on screen.
    val horizontalPagerState = rememberPagerState()
    val storySpinTime = storySpinTimeMillis.collectAsState()
    val currentTrack = currentTrackIndex.collectAsState()
    // Screen width in pixels, from the configuration width in dp times the current density, used
    // to split taps into halves.
    val screenWidthPx = LocalDensity.current.run { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    // Pending page request, where null means none. Taps and the progress bar set it, and the pager
    // consumes and clears it.
    var needToScrollManuallyToPage: Int? by remember { mutableStateOf(null) }
    // Set when tapping left on the first page and passed to the progress bar as
    // progressDroppedValue. The bar resets it through the callback.
    var needToDropProgress by remember { mutableStateOf(false) }
    var isSlideFrozen by remember { mutableStateOf(false) }
    var showLike by remember { mutableStateOf(false) }
    // Reported by PostActionSection. It stays 0 dp until then, which keeps the tap layer
    // collapsed.
    var commentSectionHeight by remember { mutableStateOf(0.dp) }
    var isShowingAlreadyDownloadingDialog by remember { mutableStateOf(false) }
    Box(modifier = Modifier.padding(top = paddingTop).fillMaxSize()) {
        if (post.isStory()) {
            storySpinTime.value?.let {
                StoryPager(
                    horizontalPagerState = horizontalPagerState,
                    imageUrlList = post.storyFrames,
                    audioUrlList = post.audioUrlList,
                    onSwitchImage = onSwitchImage,
                    currentTrackIndex = currentTrack.value,
                    playbackState = playbackState,
                    needToScrollManuallyToPage = needToScrollManuallyToPage,
                    onNeedToScrollManuallyToPageChanged = { needToScrollManuallyToPage = it },
                    storySpinTimeMillisValue = it,
                    isSlideFrozen = isSlideFrozen,
                    needToDropProgress = needToDropProgress,
                    onNeedToDropProgressChanged = { needToDropProgress = it },
                    highResImageUrl = post.highResImageUrl,
                )
                // In audio stories, taps select the neighbouring track by page, which can be -1 or
                // one past the end. The pager then scrolls when currentTrackIndex changes. A held
                // press pauses playback with onPlayPause(false), and releasing resumes it with
                // true.
                if (post.audioUrlList.isNotEmpty()) {
                    UserInteractionSection(
                        commentSectionHeight,
                        screenWidthPx,
                        onLeftSectionClicked = {
                            onSelectTrack(horizontalPagerState.currentPage - 1)
                        },
                        onRightSectionClicked = {
                            onSelectTrack(horizontalPagerState.currentPage + 1)
                        },
                        onDoubleTap = {
                            showLike = true
                            onSwitchLike(post)
                        },
                        onPress = { onPlayPause(false) },
                        onRelease = { onPlayPause(true) },
                    )
                } else {
                    UserInteractionSection(
                        commentSectionHeight,
                        screenWidthPx,
                        onLeftSectionClicked = {
                            if (horizontalPagerState.currentPage - 1 == -1) {
                                needToDropProgress = true
                            }
                            needToScrollManuallyToPage = horizontalPagerState.currentPage - 1
                        },
                        onRightSectionClicked = {
                            needToScrollManuallyToPage = horizontalPagerState.currentPage + 1
                        },
                        onDoubleTap = {
                            showLike = true
                            onSwitchLike(post)
                        },
                        onPress = { isSlideFrozen = true },
                        onRelease = { isSlideFrozen = false },
                    )
                }
            }
        } else if (post.isAvatarStory()) {
            storySpinTime.value?.let {
                AvatarsPager(
                    modifier = Modifier.align(Alignment.Center),
                    avatarsList = post.avatarsList,
                    pagerState = horizontalPagerState,
                    storySpinTimeMillisValue = it,
                    isSlideFrozen = isSlideFrozen,
                    needToScrollManuallyToPage = needToScrollManuallyToPage,
                    onSwitchImage = onSwitchImage,
                    onNeedToScrollManuallyToPageChanged = { needToScrollManuallyToPage = it },
                    onFirstSlide = { },
                    needToDropProgress = needToDropProgress,
                    onNeedToDropProgressChanged = { needToDropProgress = it },
                )
                UserInteractionSection(
                    commentSectionHeight,
                    screenWidthPx,
                    onLeftSectionClicked = {
                        if (horizontalPagerState.currentPage - 1 == -1) {
                            needToDropProgress = true
                        }
                        needToScrollManuallyToPage = horizontalPagerState.currentPage - 1
                    },
                    onRightSectionClicked = {
                        needToScrollManuallyToPage = horizontalPagerState.currentPage + 1
                    },
                    onDoubleTap = {
                        showLike = true
                        onSwitchLike(post)
                    },
                    onPress = { isSlideFrozen = true },
                    onRelease = { isSlideFrozen = false },
                )
            }
        } else if (post.isAvatar()) {
            // Shows the first avatar, or an empty URL when the list is empty.
            val avatar = post.avatarsList.firstOrNull()
            PostImageUi(
                modifier = Modifier.fillMaxSize(),
                url = avatar ?: "",
                onClick = setBlurImage,
            )
        } else {
            // Uses the high-resolution URL unless it is empty, and falls back to imageUrl in that
            // case.
            PostImageUi(
                modifier = Modifier.fillMaxSize(),
                url = post.highResImageUrl.ifEmpty { post.imageUrl },
                onClick = setBlurImage,
            )
        }
        // Centered at 40% of the width. A double tap sets showLike, and the animation's callback
        // clears it.
        LikePostAnimation(
            modifier = Modifier.fillMaxWidth(0.4f).align(Alignment.Center),
            size = 100.dp,
            isShow = showLike,
            onShowChanged = { showLike = false },
        )

        PostInfoSection(
            post = post,
            onDelete = onDelete,
            onSwitchShow = onSwitchShow,
            onFlagPost = onFlag,
            isShowPost = isShow.value,
        )

        // The prompt is taken by current page from storyPrompts, then promptList, then the single
        // prompt. For example, on page 2 with 2 story prompts and 5 prompt entries, promptList[2]
        // is shown.
        PostActionSection(
            post = post,
            promptText = post.storyPrompts.getOrNull(horizontalPagerState.currentPage) ?: post.promptList.getOrNull(horizontalPagerState.currentPage) ?: post.prompt,
            likeState = likeState.value,
            upscaleState = isUpscale.value,
            isPremium = isPremium,
            shareStoryState = shareStoryState,
            downloadingStoryState = downloadStoryState,
            onCopy = onCopyPrompt,
            onShare = { onShare(it, horizontalPagerState.currentPage) },
            onModify = onModify,
            onDownload = {
                if (downloadStoryState is DownloadStoryState.Loading) {
                    // While a download is loading, pressing download again opens an alert instead
                    // of starting another one.
                    isShowingAlreadyDownloadingDialog = true
                } else {
                    onDownload(it, horizontalPagerState.currentPage)
                }
            },
            onSwitchLike = onSwitchLike,
            onShareToInstagram = { onShareToInstagram(it, horizontalPagerState.currentPage) },
            onUpscale = onUpscale,
            onShop = onShop,
            onCommentSectionHeightCalculated = {
                commentSectionHeight = it
            },
        )
        // Shown when the post has a connected audio URL or a list of tracks.
        if (post.connectedAudioUrl.isNotBlank() || post.audioUrlList.isNotEmpty()) {
            MuteButton(
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 80.dp)
                        .size(36.dp),
                isMuted = isMuted,
                onClick = onMuteButtonClicked,
            )
        }
        // The alert stays up until its OK button clears the flag.
        if (isShowingAlreadyDownloadingDialog) {
            AppAlert(
                title = stringResource(id = R.string.alert_title_already_downloading),
                titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                onConfirm = { isShowingAlreadyDownloadingDialog = false },
            )
        }
    }
}
