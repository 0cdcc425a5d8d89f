/*
 * Shares a generated avatar image through the system share sheet. `share` gets a download URL from
 * `GetAvatarDownloadUrlUseCase` and loads that image into a software bitmap with Coil. It writes
 * the bitmap as a uniquely named JPEG under the app's files directory and exposes it through a
 * `FileProvider` content URI. That URI and a caption (the prompt plus a store link) go out in an
 * `ACTION_SEND` chooser. Any exception along the way is logged and shown as a short toast.
 */
package com.valsavo.genzart.usecase.avatar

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

class ShareAvatarUseCase @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val getAvatarDownloadUrlUseCase: GetAvatarDownloadUrlUseCase,
) {

    companion object {
        private const val DIR_FULL_PART_PATH = "/cache_images"
        private const val EXT_JPG = ".jpg"
        private const val INTENT_TYPE_DATA = "image/jpeg"
        private const val LINK_PLAY_STORE =
            "https://play.google.com/store/apps/details?id="
        /**
         * The authority built from the package name plus this suffix must match a configured
         * `FileProvider` that covers the saved file's directory, or `getUriForFile` throws into
         * the catch in `share`.
         */
        private const val PROVIDER_PATH = ".provider"
    }

    data class Params(
        val context: Context,
        val avatarId: String,
        val prompt: String,
        val avatarIndex: Int
    )

    private fun Context.fetchUri(path: File): Uri {
        return FileProvider.getUriForFile(
            this, this.getPackageName() + PROVIDER_PATH, path
        )
    }

    /**
     * A missing receiver (`ActivityNotFoundException`) gets its own message, and every other
     * failure gets a generic send-failed message.
     */
    private fun Context.handleException(ex: Exception) {
        Toast.makeText(
            this,
            if (ex is ActivityNotFoundException) R.string.error_no_found_app_for_send
            else R.string.error_failed_send_data,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Hardware bitmaps are disabled so the result is a software bitmap that can be compressed to a
     * file. A drawable that is not a `BitmapDrawable` fails the cast and lands in the catch in
     * `share`.
     */
    private suspend fun Context.loadImage(path: String): Bitmap = withContext(Dispatchers.IO) {
        val loader = ImageLoader(this@loadImage)
        val request = ImageRequest.Builder(this@loadImage)
            .data(path)
            .allowHardware(false)
            .build()
        (loader.execute(request).drawable as BitmapDrawable).bitmap
    }

    suspend fun share(params: Params) {
        try {
            val imageUrl = getAvatarDownloadUrlUseCase.download(
                GetAvatarDownloadUrlUseCase.Params(
                    params.avatarId,
                    params.avatarIndex,
                    params.context
                )
            ).getOrThrow()
            val imageText = "${params.prompt}\n${LINK_PLAY_STORE}com.braralix.genzart"
            val image = params.context.loadImage(imageUrl)
            // The random UUID gives each share its own file, so sharing the same avatar twice
            // never overwrites a file a receiver may still be reading.
            val imagePath =
                image.saveToFile(
                    "${params.context.filesDir}$DIR_FULL_PART_PATH",
                    "${params.avatarId}-${UUID.randomUUID()}$EXT_JPG"
                )
            val imageUri = params.context.fetchUri(imagePath)

            Intent(Intent.ACTION_SEND).apply {
                type = INTENT_TYPE_DATA
                putExtra(Intent.EXTRA_TEXT, imageText)
                putExtra(Intent.EXTRA_STREAM, imageUri)
                // The `ClipData` lets the read grant from `FLAG_GRANT_READ_URI_PERMISSION` carry
                // through the chooser to the chosen app.
                clipData = ClipData.newRawUri("", imageUri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }.also { params.context.startActivity(Intent.createChooser(it, resourceProvider.getString(R.string.share))) }
        } catch (ex: Exception) {
            ex.printStackTrace()
            params.context.handleException(ex)
        }
    }

}
