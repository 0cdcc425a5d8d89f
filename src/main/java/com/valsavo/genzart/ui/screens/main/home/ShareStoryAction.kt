/*
 * Shares the story on the current pager page as one frame image or as its video. The callback
 * class resolves the post and the selected frame from UI state and calls
 * HomeViewModel.onShareStory. The extension sets _shareStoryState to Loading with the post id,
 * then back to None after a share call, or to Failure when no video URL is obtained.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ShareStoryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase
import com.valsavo.genzart.usecase.send.ShareImageUseCase

class ShareStoryAction(
    private val posts: List<PostUiModel>,
    private val pagerState: PagerState,
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val selectedImageIndex: MutableState<Int?>
): (Boolean) -> Unit {
    override fun invoke(isVideo: Boolean) {
        // Nothing happens if the current page has no matching post.
        posts.getOrNull(pagerState.currentPage)?.let {
            viewModel.onShareStory(
                isVideo,
                it,
                selectedImageIndex.value,
                context
            )
        }
    }
}

internal suspend fun HomeViewModel.shareStoryAction(
    isVideo: Boolean,
    post: PostUiModel,
    context: Context,
    selectedImageIndex: Int?
) {
    if (!isVideo) {
        _shareStoryState.value = ShareStoryState.Loading(post.postId)
        // A null index selects frame 0; an index past the last frame gives an empty URL, e.g.
        // index 2 with only 2 frames.
        val url = post.storyFrames.getOrNull(selectedImageIndex ?: 0) ?: ""
        shareImageUseCase.share(
            ShareImageUseCase.Params(
                context,
                post.postId,
                post.prompt,
                url,
                highImageUrl = ""
            )
        )
        // The reset to None happens regardless of how the share went, because the share result is
        // not checked here.
        _shareStoryState.value = ShareStoryState.None
    } else {
        _shareStoryState.value = ShareStoryState.Loading(post.postId)
        val videoUrl = getVideoUrl(post)
        if (videoUrl is GetStoryVideoUseCase.Result.Success) {
            shareVideo(context, videoUrl.videoUrl)
            _shareStoryState.value = ShareStoryState.None
        } else {
            _shareStoryState.value = ShareStoryState.Failure("Error sharing video")
        }
    }
}
