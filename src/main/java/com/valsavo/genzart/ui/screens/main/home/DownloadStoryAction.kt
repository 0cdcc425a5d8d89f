package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel

/**
 * Downloads the current post as a story, with or without metadata per the flag.
 */
class DownloadStoryAction(
    private val posts: List<PostUiModel>,
    private val pagerState: PagerState,
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val selectedImageIndex: MutableState<Int?>
): (Boolean) -> Unit {
    override fun invoke(downloadMetadata: Boolean) {
        // Acts on the current pager page; when that page has no post, nothing is downloaded.
        posts.getOrNull(pagerState.currentPage)?.let { post ->
            viewModel.onDownloadStory(
                context,
                downloadMetadata,
                post,
                selectedImageIndex.value
            )
        }
    }
}
