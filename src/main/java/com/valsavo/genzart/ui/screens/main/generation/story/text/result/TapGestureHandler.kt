/*
 * Installs tap detection on a pointer input scope and sends each press to one PressGestureHandler,
 * which is built from the same pager, width and state holders.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.google.accompanist.pager.PagerState

class TapGestureHandler(
    private val viewModel: RealtimeImageResultViewModel,
    private val screenWidthPx: Float,
    private val horizontalPagerState: PagerState,
    private val isSlideFrozen: MutableState<Boolean>,
    private val needToDropProgress: MutableState<Boolean>,
    private val needToScrollManuallyToPage: MutableState<Int>
) {
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        // One handler is built for each call and reused for every press that detectTapGestures
        // reports.
        val pressGestureHandler = PressGestureHandler(
            viewModel = viewModel,
            screenWidthPx = screenWidthPx,
            horizontalPagerState = horizontalPagerState,
            isSlideFrozen = isSlideFrozen,
            needToDropProgress = needToDropProgress,
            needToScrollManuallyToPage = needToScrollManuallyToPage
        )
        // onPress runs with a PressGestureScope receiver, which is passed as this so the handler
        // can await the release.
        pointerInputScope.detectTapGestures(
            onPress = { offset -> pressGestureHandler(this, offset) }
        )
    }
}
