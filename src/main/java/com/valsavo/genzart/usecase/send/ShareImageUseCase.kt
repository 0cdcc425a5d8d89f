/*
 * Shares a post's image together with its prompt through the system share sheet. share picks a
 * URL, downloads it with Coil on the IO dispatcher, writes the bitmap as a JPEG under filesDir,
 * exposes the file through FileProvider and starts a chooser. Any exception along that path is
 * printed and shown as a short toast instead of being thrown.
 */
package com.valsavo.genzart.usecase.send

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import coil.ImageLoader
import coil.request.ImageRequest
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.saveToFile
import com.valsavo.genzart.service.ResourceProvider
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareImageUseCase @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    suspend fun share(params: Params) {
        val context = params.context
        try {
            // Prefer the high resolution image when one is available
            val imgUrl = params.highImageUrl.ifEmpty { params.imageUrl }
            // The message is the prompt, a newline, then the store link ending with the app id, so
            // an empty prompt gives a message that starts with a newline.
            val message = params.prompt + "\n${LINK_PLAY_STORE}com.braralix.genzart"
            val bitmap = loadImage(context, imgUrl)
            val filePath = context.filesDir.toString() + DIR_FULL_PART_PATH
            // The random UUID makes every share a new file, so sharing post 42 twice writes two
            // separate files instead of overwriting one.
            val file = bitmap.saveToFile(
                path = filePath,
                fileName = "${params.postId}-${UUID.randomUUID()}$EXT_JPG"
            )
            // getUriForFile throws if the folder is not covered by the provider's configured
            // paths, and that exception lands in the catch below.
            val uri = fetchUri(context = context, file = file)
            Intent().run {
                action = Intent.ACTION_SEND
                type = INTENT_TYPE_DATA
                putExtra(Intent.EXTRA_TEXT, message)
                putExtra(Intent.EXTRA_STREAM, uri)
                // The URI is also placed in clipData so that the read-permission flag reaches the
                // receiving app, because URI grants apply to data and clipData.
                clipData = ClipData.newRawUri("", uri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                context.startActivity(
                    Intent.createChooser(this, resourceProvider.getString(R.string.share))
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            handleException(context, ex)
        }
    }

    private fun fetchUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + PROVIDER_PATH,
            file
        )
    }

    /**
     * A missing share target gets its own message, and every other failure shares one generic
     * message.
     */
    private fun handleException(context: Context, ex: Exception) {
        val message = if (ex is ActivityNotFoundException) {
            R.string.error_no_found_app_for_send
        } else {
            R.string.error_failed_send_data
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private suspend fun loadImage(context: Context, imgUrl: String): Bitmap {
        return withContext(Dispatchers.IO) {
            val imageLoader = ImageLoader(context)
            // Hardware bitmaps are turned off so that the pixels can be read when saveToFile
            // compresses the image.
            val request = ImageRequest.Builder(context)
                .data(imgUrl)
                .allowHardware(false)
                .build()
            // If no BitmapDrawable comes back, the cast below throws, and share reports it with
            // the generic failure toast.
            val result = imageLoader.execute(request)
            (result.drawable as BitmapDrawable).bitmap
        }
    }

    companion object {
        private const val LINK_PLAY_STORE = "https://play.google.com/store/apps/details?id="
        private const val INTENT_TYPE_DATA = "image/jpeg"
        /**
         * Appended to the package name to form the FileProvider authority, which has to match the
         * provider's declared authority for getUriForFile to succeed.
         */
        private const val PROVIDER_PATH = ".provider"
        private const val DIR_FULL_PART_PATH = "/cache_images"
        private const val EXT_JPG = ".jpg"
    }

    data class Params(
        val context: Context,
        val postId: String,
        val prompt: String,
        val imageUrl: String,
        val highImageUrl: String
    )
}
