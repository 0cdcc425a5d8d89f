package com.valsavo.genzart.ui.screens.main.avatar.story.result

import androidx.compose.runtime.MutableState

/**
 * Writers of the story slide state shared by the pager gestures and the progress callbacks.
 */
internal fun setNeedToDropProgress(needToDropProgress: MutableState<Boolean>, value: Boolean) {
    needToDropProgress.value = value
}

/**
 * Composables that read isSlideFrozen recompose after this write.
 */
internal fun setIsSlideFrozen(isSlideFrozen: MutableState<Boolean>, value: Boolean) {
    isSlideFrozen.value = value
}

/**
 * The page is stored as given, with no range check against the pager.
 */
internal fun setNeedToScrollManuallyToPage(needToScrollManuallyToPage: MutableState<Int>, page: Int) {
    needToScrollManuallyToPage.value = page
}
