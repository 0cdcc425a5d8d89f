/*
 * Handles a single press on the story pager, which TapGestureHandler sends for every press. While
 * the finger is down, the slide is frozen and playback is paused, and both resume on lift. A
 * release within 200 ms counts as a tap, and it requests a page change through
 * needToScrollManuallyToPage.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.google.accompanist.pager.PagerState

class PressGestureHandler(
    private val viewModel: RealtimeImageResultViewModel,
    private val screenWidthPx: Float,
    private val horizontalPagerState: PagerState,
    private val isSlideFrozen: MutableState<Boolean>,
    private val needToDropProgress: MutableState<Boolean>,
    private val needToScrollManuallyToPage: MutableState<Int>
) {
    // Pauses while pressed; a short press turns the page toward the tapped half of the screen.
    suspend operator fun invoke(
        pressGestureScope: PressGestureScope,
        offset: Offset
    ) {
        val startTime = System.currentTimeMillis()

        setIsSlideFrozen(
            isSlideFrozen = isSlideFrozen,
            value = true
        )

        viewModel.onPlayPause(false)

        // Suspends until the finger lifts. A false result means the gesture was cancelled, and a
        // cancelled gesture never turns a page.
        val released = pressGestureScope.tryAwaitRelease()

        val endTime = System.currentTimeMillis()

        viewModel.onPlayPause(true)

        setIsSlideFrozen(
            isSlideFrozen = isSlideFrozen,
            value = false
        )

        // For example, with a width of 1080 px and a tap at x = 700 after 150 ms, 700 > 540, so
        // the page is currentPage + 1.
        if (released && endTime - startTime < 200) {
            val page = if (offset.x > screenWidthPx / 2) {
                horizontalPagerState.currentPage + 1
            } else {
                // On page 0, a left tap gives -1. The drop-progress flag is raised, and -1 is
                // still passed on.
                if (horizontalPagerState.currentPage - 1 == -1) {
                    setNeedToDropProgress(
                        needToDropProgress = needToDropProgress,
                        value = true
                    )
                }
                horizontalPagerState.currentPage - 1
            }

            setNeedToScrollManuallyToPage(
                needToScrollManuallyToPage = needToScrollManuallyToPage,
                value = page
            )
        }
    }
}
