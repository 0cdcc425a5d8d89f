/*
 * Turns a page index into a plain callback that animates the pager to that page.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        // A coroutine is launched because the page animation suspends and invoke cannot.
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
