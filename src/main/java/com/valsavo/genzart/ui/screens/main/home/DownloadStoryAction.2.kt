package com.valsavo.genzart.ui.screens.main.home

import android.content.Context

import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase

internal suspend fun HomeViewModel.downloadStoryAction(
    isVideo: Boolean,
    post: PostUiModel,
    context: Context,
    selectedImageIndex: Int?
) {
    if (!isVideo) {
        _downloadStoryState.value = DownloadStoryState.Loading(post.postId)
        downloadPostImageUseCase.download(
            DownloadPostImageUseCase.Params(
                context,
                id = post.postId,
                imageUrl = post.storyFrames.getOrNull(selectedImageIndex ?: 0) ?: "",
                highImageUrl = null
            )
        )
        // Success is set without checking the download result.
        _downloadStoryState.value = DownloadStoryState.Success
    } else {
        _downloadStoryState.value = DownloadStoryState.Loading(post.postId)
        val videoUrl = getVideoUrl(post)
        if (videoUrl is GetStoryVideoUseCase.Result.Success) {
            downloadVideo(videoUrl.videoUrl, context)
        } else {
            // Only the failure path sets a state here; on success downloadVideo owns the next
            // state.
            _downloadStoryState.value = DownloadStoryState.Error("Error downloading video")
        }
    }
}
