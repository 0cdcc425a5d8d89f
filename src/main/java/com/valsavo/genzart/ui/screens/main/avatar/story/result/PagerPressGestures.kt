/*
 * Handles presses on the story pager. A press freezes the slide and pauses playback until release,
 * then resumes both. A release within 200 ms counts as a tap, which requests a page change through
 * needToScrollManuallyToPage.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

//pager gestures
@OptIn(ExperimentalPagerApi::class)
internal suspend fun PointerInputScope.detectPagerPresses(
    viewModel: AvatarStoryResultViewModel,
    screenWidthPx: Float,
    pagerState: PagerState,
    isSlideFrozen: MutableState<Boolean>,
    needToDropProgress: MutableState<Boolean>,
    needToScrollManuallyToPage: MutableState<Int>
) {
    detectTapGestures(onPress = {
        val holdTime = System.currentTimeMillis()
        setIsSlideFrozen(isSlideFrozen, true)
        viewModel.onPlayPause(false)
        awaitRelease()
        val timeDif = System.currentTimeMillis() - holdTime
        viewModel.onPlayPause(true)
        setIsSlideFrozen(isSlideFrozen, false)
        if (timeDif < 200) {
            setNeedToScrollManuallyToPage(needToScrollManuallyToPage, with(pagerState.currentPage) {
                // Taps right of the centre advance one page and others go back. With width 1080
                // and x 700, page 2 becomes 3.
                if (it.x > (screenWidthPx / 2)) {
                    this + 1
                } else {
                    // On the first page the target is -1, and the progress-drop flag is also set.
                    if (this - 1 == -1) {
                        setNeedToDropProgress(needToDropProgress, true)
                    }
                    this - 1
                }
            })
        } else {
            Unit
        }
    })
}
