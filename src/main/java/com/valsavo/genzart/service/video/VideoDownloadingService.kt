/*
 * Runs a video download in a new main-thread coroutine and publishes the id of the post being
 * downloaded, so observers of downloadingPostId can mark that post as busy. The id is set before
 * the use case runs and reset to null after a success toast is shown.
 */
package com.valsavo.genzart.service.video

import android.content.Context
import android.widget.Toast
import com.braralix.genzart.R
import com.valsavo.genzart.service.ResourceProvider
import com.valsavo.genzart.usecase.video.DownloadVideoUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class VideoDownloadingService @Inject constructor(
    private val downloadVideoUseCase: DownloadVideoUseCase,
    private val resourceProvider: ResourceProvider
) {
    private val _downloadingPostId= MutableStateFlow<String?>(null)
    val downloadingPostId: StateFlow<String?> = _downloadingPostId.asStateFlow()
    fun downloadVideo(postId: String, videoUrl: String, context: Context) {
        MainScope().launch {
            _downloadingPostId.value = postId
            val params = DownloadVideoUseCase.Params(videoUrl, context)
            downloadVideoUseCase(params)
            Toast.makeText(
                context,
                resourceProvider.getString(R.string.toast_video_downloaded_successfully),
                Toast.LENGTH_SHORT
            ).show()
            // Runs only after the use case returns, so the id stays visible for the whole
            // download.
            _downloadingPostId.value = null
        }
    }
}
