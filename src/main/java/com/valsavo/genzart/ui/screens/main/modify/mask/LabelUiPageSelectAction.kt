/*
 * Builds a click callback that forwards the page index to onSelectMask only when the pager is not
 * already showing that page.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Suppress("FunctionName")
internal fun LabelUiPageSelectAction(
  pagerState: PagerState,
  page: Int,
  onSelectMask: (Int) -> Unit,
): () -> Unit = {
  if (pagerState.currentPage != page) {
    onSelectMask(page)
  }
}
