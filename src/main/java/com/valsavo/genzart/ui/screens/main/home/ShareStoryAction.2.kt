package com.valsavo.genzart.ui.screens.main.home

import android.content.Context

import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ShareStoryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase
import com.valsavo.genzart.usecase.send.ShareImageUseCase

internal suspend fun HomeViewModel.shareStoryAction(
    isVideo: Boolean,
    post: PostUiModel,
    context: Context,
    selectedImageIndex: Int?
) {
    if (!isVideo) {
        _shareStoryState.value = ShareStoryState.Loading(post.postId)
        // A null index picks the first frame; an out-of-range index yields an empty URL.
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
        // Reset to None without checking the share result, so failures show no error.
        _shareStoryState.value = ShareStoryState.None
    } else {
        _shareStoryState.value = ShareStoryState.Loading(post.postId)
        val videoUrl = getVideoUrl(post)
        if (videoUrl is GetStoryVideoUseCase.Result.Success) {
            shareVideo(context, videoUrl.videoUrl)
            // Reset only after shareVideo returns; a failed URL lookup leaves Failure set.
            _shareStoryState.value = ShareStoryState.None
        } else {
            _shareStoryState.value = ShareStoryState.Failure("Error sharing video")
        }
    }
}
