/*
 * Jumps the image pager straight to a page without animation. It suspends, so it needs a
 * coroutine.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal suspend fun scrollImageToPage(imagePagerState: PagerState, page: Int) {
  imagePagerState.scrollToPage(page)
}
