/*
 * Uploads a user's avatar bitmap through the profile repository. It writes the bitmap to a local
 * file named profile_image.jpg under the app's files directory, then passes that file's Uri and
 * the stored user id to uploadAvatar, and finally deletes the local copy. The outcome comes back
 * as a sealed Result, and any exception is caught and turned into a Failure.
 */
package com.valsavo.genzart.usecase.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.ImageLoader
import coil.request.ImageRequest
import com.valsavo.genzart.base.extensions.getScaledImage
import com.valsavo.genzart.base.extensions.isBig
import com.valsavo.genzart.base.extensions.saveToFile
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UploadAvatarUseCase @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val profileFirebaseRepository: ProfileFirebaseRepository,
    private val dataStore: AppPreferencesDatastoreService
) {

    companion object {
        private const val FILE_NAME = "profile_image"
        private const val EXT_JPG = ".jpg"
        private const val DIR_FULL_PART_PATH = "/cache_images"
        private const val SIZE_IMAGE_FOR_POST = 1024
    }

    private suspend fun loadImage(path: Uri): Bitmap {
        val loader = ImageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(path)
            .allowHardware(false)
            .build()
        val result = loader.execute(request)
        loader.shutdown()
        val bitmap = (result.drawable as BitmapDrawable).bitmap
        return if (bitmap.isBig(SIZE_IMAGE_FOR_POST)) path.getScaledImage(
            context,
            SIZE_IMAGE_FOR_POST
        ) else bitmap
    }

    suspend fun upload(bitmap: Bitmap?): Result {
        return try {
            // The user id is read first, so a missing id throws before any file is written and the
            // call ends as Failure.
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing")

            // The target folder is the cache_images subfolder of internal storage, giving for
            // example <filesDir>/cache_images/profile_image.jpg; each call uses the same file
            // name.
            val path = context.filesDir.toString() + DIR_FULL_PART_PATH
            val file = bitmap?.saveToFile(path, "$FILE_NAME$EXT_JPG")
            val uri = Uri.fromFile(file)
            val avatar = profileFirebaseRepository.uploadAvatar(userId, uri)

            // Clean up local file
            file?.let {
                // Deletion only runs after uploadAvatar returns; if the upload throws, control
                // jumps to the catch and the local file stays on disk.
                if (it.exists()) it.delete()
            }

            Result.Success(avatar)
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception with no message produces a Failure with an empty string.
            Result.Failure(e.message ?: "")
        }
    }

    sealed class Result {
        /**
         * imageUrl carries whatever value uploadAvatar returned.
         */
        class Success(val imageUrl: String) : Result()
        data class Failure(val message: String) : Result()
    }
}
