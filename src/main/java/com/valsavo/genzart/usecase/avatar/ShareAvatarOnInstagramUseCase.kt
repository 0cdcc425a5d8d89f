/*
 * Shares an avatar image to Instagram. It resolves the avatar's download URL, loads it as a bitmap
 * with Coil on the IO dispatcher, and saves it under the app's files directory. It then exposes
 * the file through a FileProvider content URI and hands it to the Instagram app with a SEND
 * intent. If no activity can take that intent, the Instagram website opens instead; any other
 * exception is printed and returned as a failed Result.
 */
package com.valsavo.genzart.usecase.avatar

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.content.FileProvider
import coil.ImageLoader
import coil.request.ImageRequest
import com.valsavo.genzart.base.extensions.saveToFile
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareAvatarOnInstagramUseCase @Inject constructor(
    private val getAvatarUrlUseCase: GetAvatarDownloadUrlUseCase,
) {

    data class Params(
        val context: Context,
        val avatarId: String,
        val avatarIndex: Int
    )

    suspend fun share(params: Params): Result<Unit> {
        return try {
            // getOrThrow turns a failed URL lookup into an exception, so it ends in the generic
            // catch below.
            val avatarUrl: String = getAvatarUrlUseCase.download(
                GetAvatarDownloadUrlUseCase.Params(
                    avatarId = params.avatarId,
                    avatarIndex = params.avatarIndex,
                    context = params.context
                )
            ).getOrThrow()
            val bitmap: Bitmap = params.context.loadImage(
                path = avatarUrl
            )
            // The random UUID gives each share its own name, e.g. "abc-<uuid>.jpg", even for the
            // same avatar.
            val fileName = "${params.avatarId}-${UUID.randomUUID()}$EXT_JPG"
            val file: File = bitmap.saveToFile(
                path = "${params.context.filesDir}$DIR_FULL_PART_PATH",
                fileName = fileName
            )
            val uri: Uri = params.context.fetchUri(file)
            // setPackage limits the SEND to Instagram. When it is not installed, startActivity
            // throws ActivityNotFoundException, which is caught before the broader Exception
            // handler.
            with(Intent("android.intent.action.SEND")) {
                setPackage("com.instagram.android")
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                params.context.startActivity(this)
            }
            Result.success(Unit)
        } catch (anf: ActivityNotFoundException) {
            // Instagram app is not installed, open the web version instead
            with(Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/"))) {
                params.context.startActivity(this)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    private suspend fun Context.loadImage(path: String): Bitmap {
        return withContext(Dispatchers.IO) {
            // Hardware bitmaps are turned off so the result is a software bitmap that can be read
            // and written to a file.
            val request = ImageRequest.Builder(this@loadImage)
                .data(path)
                .allowHardware(false)
                .build()
            val loader = ImageLoader(this@loadImage)
            (loader.execute(request).drawable as BitmapDrawable).bitmap
        }
    }

    private fun Context.fetchUri(file: File): Uri {
        // The authority is the package name plus ".provider", e.g. "com.example.app.provider". It
        // must match a provider declared in the manifest whose paths cover the file.
        return FileProvider.getUriForFile(
            this,
            "$packageName$PROVIDER_PATH",
            file
        )
    }

    companion object {
        /**
         * Appended to filesDir, giving "<filesDir>/cache_images".
         */
        private const val DIR_FULL_PART_PATH = "/cache_images"
        private const val PROVIDER_PATH = ".provider"
        private const val EXT_JPG = ".jpg"
    }
}
