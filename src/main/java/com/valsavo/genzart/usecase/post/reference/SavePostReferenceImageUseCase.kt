/*
 * Turns a picked image Uri into an uploaded reference image. Coil loads the bitmap, which is
 * scaled to 1024 when isBig says so and saved as a JPEG under filesDir. The JPEG is uploaded and
 * recorded with the returned URL and the bitmap's size. save runs call and maps any exception,
 * including the error() checks, to Result.Failure.
 */
package com.valsavo.genzart.usecase.post.reference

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
import com.valsavo.genzart.service.post.PostReferenceImageService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject

class SavePostReferenceImageUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val referenceImageService: PostReferenceImageService,
    private val dataStore: AppPreferencesDatastoreService
) {
    /**
     * Failure holds the exception message, empty when there is none.
     */
    sealed class Result {
        object Success : Result()
        data class Failure(val message: String) : Result()
    }

    companion object {
        private const val DIR_FULL_PART_PATH = "/cache_images"
        private const val EXT_JPG = ".jpg"
        private const val SIZE_IMAGE_FOR_POST = 1024
    }

    private suspend fun loadImage(path: Uri): Bitmap {
        val imageLoader = ImageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(path)
            .allowHardware(false) // Disable hardware bitmaps.
            .build()
        val imageResult = imageLoader.execute(request)
        imageLoader.shutdown()
        // The cast throws if Coil returned no drawable or a non-bitmap one, which save reports as
        // Failure.
        val result = (imageResult.drawable as BitmapDrawable).bitmap
        // Over 1024 per isBig, the image is read again from the Uri by getScaledImage instead of
        // resizing the bitmap already loaded.
        return if (result.isBig(SIZE_IMAGE_FOR_POST)) {
            path.getScaledImage(context, SIZE_IMAGE_FOR_POST)
        } else {
            result
        }
    }

    suspend fun save(uri: Uri?): Result = try {
        call(uri)
        Result.Success
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Failure(e.message.orEmpty())
    }

    private suspend fun call(uri: Uri?) {
        val userId = dataStore.getUserId() ?: error("User id is missing")

        val analysedUri = uri ?: error("Uri must be not null")

        if (analysedUri.toString().isBlank()) error("Uri is blank")

        // One uppercase random UUID serves as the file name, the upload id and the stored record's
        // id.
        val imageId = UUID.randomUUID().toString().uppercase()

        val analysedImage = loadImage(analysedUri)

        val dir = context.filesDir.toString() + DIR_FULL_PART_PATH
        val imageAsFile = analysedImage.saveToFile(dir, imageId + EXT_JPG)

        val referenceImageUri = Uri.fromFile(imageAsFile)

        // The upload reads the local JPEG copy, not the original Uri, so it sends the possibly
        // scaled image.
        val imageUrl =
            referenceImageService.uploadImage(imageId, userId, referenceImageUri)

        val referenceImage = ReferenceImage(
            imageId = imageId,
            imageUrl = imageUrl,
            userUuid = userId,
            height = analysedImage.height,
            width = analysedImage.width,
        )

        // Saved only after the upload returns a URL; the temporary JPEG is deleted afterwards.
        referenceImageService.save(referenceImage)

        if (imageAsFile.exists()) {
            imageAsFile.delete()
        }
    }
}
