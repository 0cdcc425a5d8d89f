/*
 * Each helper writes or reads a single MutableState that the caller passes in, so the screen keeps
 * ownership of its remembered state. Each write is a snapshot state change, so composables that
 * read the value recompose.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.runtime.MutableState

/**
 * Readers and writers of the result screen's remembered slide state, shared by the gesture
 * handlers and the click actions.
 */
internal fun setNeedToDropProgress(needToDropProgress: MutableState<Boolean>, value: Boolean) {
    needToDropProgress.value = value
}

internal fun setIsSlideFrozen(isSlideFrozen: MutableState<Boolean>, value: Boolean) {
    isSlideFrozen.value = value
}

internal fun setNeedToScrollManuallyToPage(needToScrollManuallyToPage: MutableState<Int>, value: Int) {
    needToScrollManuallyToPage.value = value
}

internal fun setIsShowingAlreadyDownloadingDialog(
    isShowingAlreadyDownloadingDialog: MutableState<Boolean>,
    value: Boolean,
) {
    isShowingAlreadyDownloadingDialog.value = value
}

internal fun setSelectedImage(selectedImage: MutableState<String>, value: String) {
    selectedImage.value = value
}

/**
 * Reading .value inside a composable subscribes that composable to later setSelectedImage writes;
 * a read from a click handler does not.
 */
internal fun selectedImageOf(selectedImage: MutableState<String>): String = selectedImage.value
