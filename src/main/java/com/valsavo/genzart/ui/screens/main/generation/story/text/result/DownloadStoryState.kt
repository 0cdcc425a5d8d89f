/*
 * Closed set of outcomes and steps for downloading a story post.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

sealed class DownloadStoryState {

    object None : DownloadStoryState()

    object Success : DownloadStoryState()

    object NoPermission : DownloadStoryState()

    object ChooseContent : DownloadStoryState()

    /**
     * Carries the id of the post currently being downloaded.
     */
    class Loading(val downloadingPostId: String) : DownloadStoryState()

    class Error(val message: String) : DownloadStoryState()

}
