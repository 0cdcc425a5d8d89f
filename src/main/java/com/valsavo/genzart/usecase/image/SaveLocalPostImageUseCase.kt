/*
 * Loads the image at the given path with Coil on the IO dispatcher and writes its bitmap to a
 * cache_images folder under the app's internal files directory, in a file named after the post id
 * with a .jpg ending. It returns Success with that file's localUri(). Any exception, including a
 * load that yields no BitmapDrawable, is printed and returned as Failure.
 */
package com.valsavo.genzart.usecase.image

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import com.valsavo.genzart.base.extensions.localUri
import com.valsavo.genzart.base.extensions.saveToFile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveLocalPostImageUseCase @Inject constructor() {

    sealed class Result {
        data class Success(val path: String) : Result()
        object Failure : Result()
    }

    suspend fun save(
        context: Context,
        postId: String,
        path: String
    ): Result {
        return try {
            withContext(Dispatchers.IO) {
                val imageLoader = ImageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(path)
                    .allowHardware(false)
                    .build()
                val result = imageLoader.execute(request)
                // A new loader is built for each call, so it is shut down once its single request
                // finishes.
                imageLoader.shutdown()

                // A failed load or a non-bitmap drawable makes this cast throw, and the catch
                // below turns that into Failure.
                val postBitmap = (result.drawable as BitmapDrawable).bitmap
                val savePath = context.filesDir.toString() + DIR_FULL_PART_PATH
                val postImageFile = postBitmap.saveToFile(savePath, postId + EXT_JPG)
                Result.Success(postImageFile.localUri())
            }
        } catch (expected: Exception) {
            expected.printStackTrace()
            Result.Failure
        }
    }

    companion object {
        private const val DIR_FULL_PART_PATH = "/cache_images"
        private const val EXT_JPG = ".jpg"
    }
}
