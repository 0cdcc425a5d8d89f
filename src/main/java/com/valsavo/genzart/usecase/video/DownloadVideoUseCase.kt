/*
 * Downloads a video from a URL through VideoRequestApi and stores its bytes in shared storage,
 * returning the saved location wrapped in a Result. invoke makes the network call first, then
 * picks a save path by OS version: MediaStore on Android Q and later, or a plain file in public
 * Downloads before that. Exceptions from the request or from saving are caught and returned as
 * failures, not rethrown.
 */
package com.valsavo.genzart.usecase.video

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.valsavo.genzart.network.api.VideoRequestApi
import java.io.File
import javax.inject.Inject

/**
 * Use Case to download the video.
 */
class DownloadVideoUseCase @Inject constructor(
    private val videoRequestApi: VideoRequestApi
) {

    suspend operator fun invoke(params: Params): Result<Uri> {
        val response = try {
            videoRequestApi.downloadVideoFile(params.videoUrl)
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }

        return try {
            if (response.isSuccessful && response.body() != null) {
                // The whole body is read into memory at once because both save paths take a
                // ByteArray; each save names the file with the current time in milliseconds.
                val responseBody = response.body()!!.bytes()
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveVideo(
                        context = params.context,
                        name = System.currentTimeMillis().toString(),
                        videoBytes = responseBody!!
                    )
                } else {
                    saveVideoOld(System.currentTimeMillis().toString(), responseBody!!)
                }
                Result.success(uri)

            } else {
                // An HTTP error status or a missing body becomes a generic failure, and nothing is
                // written.
                Result.failure(Exception("Error downloading video"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveVideo(context: Context, name: String, videoBytes: ByteArray): Uri {
        val resolver = context.contentResolver
        // Relative path under the shared Movies collection, for example Movies/Genzart.
        val path = Environment.DIRECTORY_MOVIES + File.separator + DIRECTORY_APP_NAME
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE)
            put(MediaStore.MediaColumns.RELATIVE_PATH, path)
        }

        // A null insert result is thrown here, and the catch in invoke turns it into a failure.
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("Failed created uri for image")

        resolver.openOutputStream(uri).use { outputStream ->
            outputStream?.write(videoBytes)
        }
        return uri
    }

    /**
     * Writes name plus .mp4 into public Downloads; if a file with that name exists, its contents
     * are overwritten.
     */
    private fun saveVideoOld(name: String, videoBytes: ByteArray): Uri {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(path, "$name.mp4")
        file.createNewFile()
        file.writeBytes(videoBytes)

        // The uri is built from the file with the file scheme.
        return Uri.fromFile(file)
    }

    data class Params(
        val videoUrl: String,
        val context: Context
    )

    companion object {

        private const val DIRECTORY_APP_NAME = "Genzart"
        private const val EXT_MP4 = ".mp4"
        private const val MIME_TYPE = "video/mp4"
    }
}
