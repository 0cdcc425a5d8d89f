/*
 * Turns a given bitmap or a Uri into a stored reference image by loading and possibly downscaling
 * it, writing it to a .jpg-named file under the app's files directory, uploading that file, saving
 * the record through the service and then deleting the local file. save drives the whole path and
 * maps any exception into the nested Result type.
 */
package com.valsavo.genzart.usecase.post.reference.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.ImageLoader
import coil.request.ImageRequest
import com.valsavo.genzart.base.extensions.getScaledImage
import com.valsavo.genzart.base.extensions.isBig
import com.valsavo.genzart.base.extensions.saveToFile
import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.avatar.AvatarReferenceImageService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

class SaveAvatarReferenceImageUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val referenceImageService: AvatarReferenceImageService,
    private val dataStore: AppPreferencesDatastoreService,
) {

    sealed class Result {
        class Success(val referenceImage: ReferenceImage) : Result()
        data class Failure(val message: String) : Result()
    }

    private suspend fun loadImage(path: Uri): Bitmap {
        val imageLoader = ImageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(path)
            .allowHardware(false) // Disable hardware bitmaps.
            .build()
        val result = imageLoader.execute(request)
        // Each call builds its own loader and shuts it down after the single request.
        imageLoader.shutdown()
        // A drawable that is not a BitmapDrawable throws here, which save turns into a Failure.
        val tempBitmap = (result.drawable as BitmapDrawable).bitmap

        // When isBig reports the bitmap exceeds 1024, the image is decoded again from the Uri
        // through getScaledImage with that limit; otherwise the loaded bitmap is used.
        return if (tempBitmap.isBig(SIZE_IMAGE_FOR_POST)) path.getScaledImage(
            context,
            SIZE_IMAGE_FOR_POST
        )
        else tempBitmap
    }

    suspend fun save(bitmap: Bitmap?, uri: Uri?): Result {
        return try {
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing")

            // One uppercased UUID names the local file, the upload and the record, e.g. 1b4e...
            // gives 1B4E....jpg.
            val imageId = UUID.randomUUID().toString().uppercase(Locale.ROOT)
            val path: String = context.filesDir.toString() + DIR_FULL_PART_PATH
            val fileName = imageId + EXT_JPG
            // A supplied bitmap wins; the Uri is read only when bitmap is null, and a null or
            // blank Uri fails.
            val bmp: Bitmap = bitmap ?: run {
                if (uri == null) throw IllegalStateException("Uri must be not null")
                else if (uri.toString().isBlank()) throw IllegalStateException("Uri is blank")
                else loadImage(uri)
            }

            val file = bmp.saveToFile(path, fileName)
            val url = referenceImageService.uploadImage(imageId, userId, Uri.fromFile(file))

            val image = ReferenceImage(
                imageId = imageId,
                imageUrl = url,
                userUuid = userId,
                height = bmp.height,
                width = bmp.width,
            )

            // The record is saved only after the upload returns its url.
            referenceImageService.save(model = image)

            if (file.exists()) file.delete()
            Result.Success(image)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // An exception without a message yields an empty message.
            Result.Failure(message = exception.message ?: "")
        }
    }

    companion object {
        private const val SIZE_IMAGE_FOR_POST = 1024
        private const val EXT_JPG = ".jpg"
        private const val DIR_FULL_PART_PATH = "/cache_images"
    }
}
