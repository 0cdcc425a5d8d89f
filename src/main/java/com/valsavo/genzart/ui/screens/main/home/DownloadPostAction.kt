/*
 * Routes a home-screen download request: a missing permission posts a failure, avatar and story
 * posts go to their own flows, and a post with an empty imageUrlList is downloaded as one image,
 * with Processing then Downloaded or Failure posted to the UI.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.content.Context

import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.home.model.HomeUiState
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase

internal suspend fun HomeViewModel.downloadPostAction(hasPermission: Boolean, context: Context) {
    if (!hasPermission) {
        _uiState.postValue(HomeUiState.Failure.Permissions)
        return
    }
    if (downloadPost?.isAvatar() == true) {
        downloadAvatar(context)
        return
    }
    if (downloadPost?.isStory() == true) {
        _downloadStoryState.value = DownloadStoryState.ChooseContent
        return
    }
    // Runs only for a non-null post whose imageUrlList is non-null and empty; otherwise the call
    // ends with no state change.
    if (downloadPost?.imageUrlList?.isEmpty() == true) {
        _uiState.postValue(HomeUiState.Processing())
        val result = downloadPostImageUseCase.download(
            DownloadPostImageUseCase.Params(
                context = context,
                id = downloadPost?.postId,
                imageUrl = downloadPost?.imageUrl,
                highImageUrl = downloadPost?.highResImageUrl
            )
        )
        if (result.isSuccess) {
            _uiState.postValue(HomeUiState.Downloaded)
        } else {
            _uiState.postValue(HomeUiState.Failure.Download)
        }
        downloadPost = null
    }
}
