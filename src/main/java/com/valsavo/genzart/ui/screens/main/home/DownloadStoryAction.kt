/*
 * Downloads the story on the current pager page, either as one frame image or as its video. The
 * callback class resolves the post and the selected frame index from UI state and calls
 * HomeViewModel.onDownloadStory. The extension does the work: it sets _downloadStoryState to
 * Loading with the post id before any request, then to Success or Error for images, or to Error
 * when no video URL is obtained.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase

/**
 * Downloads the current post as a story, as a video or as a picture per the flag.
 */
class DownloadStoryAction(
    private val posts: List<PostUiModel>,
    private val pagerState: PagerState,
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val selectedImageIndex: MutableState<Int?>
): (Boolean) -> Unit {
    override fun invoke(isVideo: Boolean) {
        // An out-of-range page yields null and the call is skipped silently, e.g. currentPage 3
        // with only 3 posts.
        posts.getOrNull(pagerState.currentPage)?.let { post ->
            viewModel.onDownloadStory(
                context,
                isVideo,
                post,
                selectedImageIndex.value
            )
        }
    }
}

internal suspend fun HomeViewModel.downloadStoryAction(
    isVideo: Boolean,
    post: PostUiModel,
    context: Context,
    selectedImageIndex: Int?
) {
    if (!isVideo) {
        _downloadStoryState.value = DownloadStoryState.Loading(post.postId)
        // A null index picks frame 0, and an index past the last frame passes an empty URL to the
        // use case.
        val downloadResult = downloadPostImageUseCase.download(
            DownloadPostImageUseCase.Params(
                context,
                id = post.postId,
                imageUrl = post.storyFrames.getOrNull(selectedImageIndex ?: 0) ?: "",
                highImageUrl = null
            )
        )
        // Success is set only when the download succeeded.
        _downloadStoryState.value = if (downloadResult.isSuccess) {
            DownloadStoryState.Success
        } else {
            DownloadStoryState.Error("Error downloading image")
        }
    } else {
        _downloadStoryState.value = DownloadStoryState.Loading(post.postId)
        val videoUrl = getVideoUrl(post)
        if (videoUrl is GetStoryVideoUseCase.Result.Success) {
            // This function sets no further state on this path after the call.
            downloadVideo(videoUrl.videoUrl, context)
        } else {
            _downloadStoryState.value = DownloadStoryState.Error("Error downloading video")
        }
    }
}
