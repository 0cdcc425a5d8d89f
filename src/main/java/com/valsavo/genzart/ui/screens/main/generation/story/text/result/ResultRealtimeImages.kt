package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.StateFlow

/**
 * The story's frames as a timed slideshow without sound, as the add-music screen shows them
 * before any audio exists. Slides advance with the spin time; a manual page request, a progress
 * drop and a frozen slide work as on the result screen. Only still frames are shown here, so
 * video mode is never switched on and onVideoModeChanged is not called.
 */
@Composable
fun ResultRealtimeImages(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    spinTimeMillis: StateFlow<Long?>,
    imageUrlList: List<String>,
    needToScrollManuallyToPage: Int?,
    onVideoModeChanged: (Boolean) -> Unit = {},
    onMovedToPageListener: (Int?) -> Unit,
    needToDropProgress: Boolean,
    onProgressDroppedListener: (Boolean) -> Unit,
    isSlideFrozen: Boolean,
    width: Int,
    height: Int,
) {
    // Parameters map one-to-one under other names. spinTimeMillis becomes storySpinTimeMillis,
    // pagerState becomes horizontalPagerState, onMovedToPageListener becomes
    // onSlideManuallyChanged, and onProgressDroppedListener becomes onNeedToDropProgressChanged.
    // Width and height pass through unchanged.
    ResultStoryImages(
        modifier = modifier,
        storySpinTimeMillis = spinTimeMillis,
        horizontalPagerState = pagerState,
        imageUrlList = imageUrlList,
        needToScrollManuallyToPage = needToScrollManuallyToPage,
        onSlideManuallyChanged = onMovedToPageListener,
        needToDropProgress = needToDropProgress,
        onNeedToDropProgressChanged = onProgressDroppedListener,
        isSlideFrozen = isSlideFrozen,
        width = width,
        height = height,
    )
}
