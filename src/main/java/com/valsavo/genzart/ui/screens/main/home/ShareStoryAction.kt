package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

/**
 * Shares the post on the pager's current page, passing along the selected image index, which may
 * be null.
 */
class ShareStoryAction(
    private val posts: List<PostUiModel>,
    private val pagerState: PagerState,
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val selectedImageIndex: MutableState<Int?>
): (Boolean) -> Unit {
    override fun invoke(isAlreadyShared: Boolean) {
        // getOrNull makes an out-of-range page, such as an empty list, a no-op instead of a crash.
        posts.getOrNull(pagerState.currentPage)?.let {
            viewModel.onShareStory(
                isAlreadyShared,
                it,
                selectedImageIndex.value,
                context
            )
        }
    }
}
