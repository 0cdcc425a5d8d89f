/*
 * Saves an avatar image to shared device storage. It asks GetAvatarDownloadUrlUseCase for the URL,
 * loads it with Coil into a bitmap, then writes a JPEG through MediaStore on Android Q and later,
 * or straight into the public Downloads folder on older versions. download does all of this on the
 * IO dispatcher and reports any exception as Result.failure.
 */
package com.valsavo.genzart.usecase.avatar

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import coil.ImageLoader
import coil.request.ImageRequest
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadAvatarUseCase @Inject constructor(
    private val getAvatarDownloadUrlUseCase: GetAvatarDownloadUrlUseCase,
) {
    companion object {
        private const val MIME_TYPE = "image/jpeg"
        private const val EXT_JPG = ".jpg"
        private const val QUALITY_IMAGE = 100
        private const val DIRECTORY_APP_NAME = "GenZArt"
    }

    data class Params(
        val context: Context,
        val avatarId: String?,
        val avatarIndex: Int,
    )

    /**
     * Recurses until it finds a free name: if a.jpg and a (1).jpg exist, index reaches 2 and a
     * (2).jpg is returned.
     */
    private fun getFile(dir: String, name: String, index: Int = 0): File {
        val file = File(dir, if (index > 0) "$name ($index)$EXT_JPG" else "$name$EXT_JPG")
        return if (file.exists()) getFile(dir, name, index + 1) else file
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveImage(context: Context, fileName: String, image: Bitmap) {
        val contentResolver = context.contentResolver
        val folderPath = Environment.DIRECTORY_PICTURES + File.separator + DIRECTORY_APP_NAME

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath)
        }

        // insert returns null when no row can be created; error then throws, and download's catch
        // turns it into a failure.
        val imageUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        ) ?: error("Failed created uri for image")
        val fos = contentResolver.openOutputStream(imageUri)
            ?: error("Failed open output stream for image")
        image.compress(Bitmap.CompressFormat.JPEG, QUALITY_IMAGE, fos)
        fos.close()
    }

    @Suppress("DEPRECATION")
    private fun saveImageOld(context: Context, postId: String, image: Bitmap) {
        val imagesDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString()
        val file = getFile(imagesDir, postId)
        val fos = FileOutputStream(file)
        image.compress(Bitmap.CompressFormat.JPEG, QUALITY_IMAGE, fos)
        fos.flush()
        fos.close()
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(MIME_TYPE), null)
    }

    suspend fun download(params: Params): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // A null avatarId throws here, and getOrThrow below rethrows a failed URL lookup,
                // so both end as Result.failure.
                val avatarId = params.avatarId ?: error("Post id is missing")
                val url = getAvatarDownloadUrlUseCase.download(
                    GetAvatarDownloadUrlUseCase.Params(
                        avatarId,
                        params.avatarIndex,
                        params.context
                    )
                ).getOrThrow()

                // A new loader is made for each call and shut down after its single request;
                // allowHardware(false) keeps the decoded bitmap out of hardware memory before
                // compress reads it.
                val loader = ImageLoader(params.context)
                val request = ImageRequest.Builder(params.context)
                    .data(url)
                    .allowHardware(false)
                    .build()

                val result = loader.execute(request)
                loader.shutdown()
                // If the result has no drawable or a different drawable type, this cast throws and
                // the call fails.
                val bitmap = (result.drawable as BitmapDrawable).bitmap

                // Q and later save under the fixed name avatarId.jpg, while older versions pass
                // avatarId to getFile, which adds a number if the file exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveImage(params.context, "$avatarId$EXT_JPG", bitmap)
                } else {
                    saveImageOld(params.context, avatarId, bitmap)
                }
                Result.success(Unit)
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(e)
            }
        }
    }
}
