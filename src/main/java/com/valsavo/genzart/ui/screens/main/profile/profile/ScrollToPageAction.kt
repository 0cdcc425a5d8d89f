/*
 * Animates a pager to a page index fixed at construction.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it runs in a launched coroutine; invoke returns before
        // the scroll ends.
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
