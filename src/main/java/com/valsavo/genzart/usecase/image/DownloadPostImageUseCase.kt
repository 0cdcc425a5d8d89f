/*
 * Fetches a post's image with Coil and writes it as a JPEG into shared device storage. download()
 * prefers the high-resolution link, loads a bitmap, and then branches on the Android version. On
 * Android Q and newer it inserts a MediaStore entry under Pictures/GenZArt. On older versions it
 * writes a file with a non-colliding name into the public Downloads folder and asks the media
 * scanner to index it. Every failure comes back as a failed Result.
 */
package com.valsavo.genzart.usecase.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import coil.ImageLoader
import coil.request.ImageRequest
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadPostImageUseCase @Inject constructor() {

    companion object {
        private const val DIRECTORY_APP_NAME = "GenZArt"
        private const val EXT_JPG = ".jpg"
        private const val MIME_TYPE = "image/jpeg"
        private const val QUALITY_IMAGE = 100
    }

    data class Params(
        val context: Context,
        val id: String?,
        val imageUrl: String?,
        val highImageUrl: String?,
    )

    /**
     * Returns the first name not yet on disk by trying name.jpg, then name (1).jpg, name (2).jpg
     * and so on; for example, if abc.jpg and abc (1).jpg exist, indexes 0 and 1 recurse and abc
     * (2).jpg is returned.
     */
    private fun getFile(dir: String, name: String, index: Int = 0): File {
        val fileName = if (index > 0) {
            "$name ($index)$EXT_JPG"
        } else {
            "$name$EXT_JPG"
        }
        val file = File(dir, fileName)
        return if (file.exists()) {
            getFile(dir, name, index + 1)
        } else {
            file
        }
    }

    /**
     * MediaStore picks the storage location from RELATIVE_PATH, so no file path or existence check
     * is needed here; RELATIVE_PATH exists only from Android Q, which is why download() calls this
     * only there.
     */
    private fun saveImage(context: Context, fileName: String, image: Bitmap) {
        val fos: OutputStream
        val resolver = context.contentResolver
        val relativePath = Environment.DIRECTORY_PICTURES + File.separator + DIRECTORY_APP_NAME
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        }
        val imageUri =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IllegalStateException("Failed created uri for image")
        fos = resolver.openOutputStream(imageUri)
            ?: throw IllegalStateException("Failed open output stream for image")
        image.compress(Bitmap.CompressFormat.JPEG, QUALITY_IMAGE, fos)
        fos.close()
    }

    private fun saveImageOld(context: Context, postId: String, image: Bitmap) {
        val rootDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        val file = getFile(rootDir, postId)
        val fileOutputStream = FileOutputStream(file)
        image.compress(Bitmap.CompressFormat.JPEG, QUALITY_IMAGE, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.absolutePath),
            arrayOf(MIME_TYPE),
            null
        )
    }

    suspend fun download(params: Params): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val postId = params.id ?: throw IllegalStateException("Post id is missing")
            // A null or empty high-resolution link falls back to imageUrl, and only a missing
            // imageUrl in that case fails.
            val imageLink = if (params.highImageUrl.isNullOrEmpty()) {
                params.imageUrl ?: throw IllegalStateException("Post image link is missing")
            } else params.highImageUrl
            val imageLoader = ImageLoader(params.context)
            val image = ImageRequest.Builder(params.context).data(imageLink)
                .allowHardware(false)
                .build()
            val result = imageLoader.execute(image)
            imageLoader.shutdown()
            // The cast expects a BitmapDrawable; any other result, including a load with no
            // drawable, throws and is returned as a failure.
            val bitmap = (result.drawable as BitmapDrawable).bitmap
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImage(params.context, "$postId$EXT_JPG", bitmap)
            } else {
                saveImageOld(params.context, postId, bitmap)
            }
            Result.success(Unit)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(exception)
        }
    }
}
