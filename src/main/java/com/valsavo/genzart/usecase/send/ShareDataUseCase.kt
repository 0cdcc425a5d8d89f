/*
 * Shares a generated image and its prompt through the system share sheet. The image is loaded with
 * Coil on the IO dispatcher and saved as a JPEG under the app's files directory. It is then
 * exposed as a FileProvider content URI and sent in an ACTION_SEND chooser that grants read
 * access. Any exception along the way is caught and reported with a short toast.
 */
package com.valsavo.genzart.usecase.send

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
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

class ShareDataUseCase @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    companion object {
        private const val DIR_FULL_PART_PATH = "/cache_images"
        private const val PROVIDER_PATH = ".provider"
        private const val LINK_PLAY_STORE = "https://play.google.com/store/apps/details?id="
        private const val EXT_JPG = ".jpg"
        private const val INTENT_TYPE_DATA = "image/jpeg"
    }

    suspend fun share(params: Params) {
        try {
            val imageUrlForShare =
                params.highImageUrl.ifEmpty { params.imageUrl }
            val text = params.prompt + "\n" + LINK_PLAY_STORE + "com.braralix.genzart"
            val bitmap = loadImage(params.context, imageUrlForShare)
            val file =
                bitmap.saveToFile(
                    path = params.context.filesDir.toString() + DIR_FULL_PART_PATH,
                    fileName = "${params.postId}-${UUID.randomUUID()}" + EXT_JPG
                )
            val uri = fetchUri(params.context, file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = INTENT_TYPE_DATA
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_STREAM, uri)
                // Putting the same URI in ClipData lets the read-permission flag reach the app
                // picked in the chooser.
                clipData = ClipData.newRawUri("", uri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            params.context.startActivity(Intent.createChooser(intent, resourceProvider.getString(R.string.share)))
        } catch (e: Exception) {
            e.printStackTrace()
            handleException(params.context, e)
        }
    }

    private fun fetchUri(context: Context, file: File): Uri {
        // The authority must match a FileProvider declared for packageName + ".provider" whose
        // paths cover the file; otherwise getUriForFile throws, and share reports the generic
        // failure.
        return FileProvider.getUriForFile(
            context,
            context.packageName + PROVIDER_PATH,
            file
        )
    }

    private fun handleException(context: Context, ex: Exception) {
        // Only ActivityNotFoundException, raised when no app can take the intent, gets the no-app
        // message.
        val message =
            if (ex is ActivityNotFoundException) com.braralix.genzart.R.string.error_no_found_app_for_send
            else com.braralix.genzart.R.string.error_failed_send_data
        Toast.makeText(
            context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    private suspend fun loadImage(context: Context, path: String) =
        withContext(Dispatchers.IO) {
            val imageLoader = ImageLoader(context)
            imageLoader.execute(
                ImageRequest.Builder(context)
                    .data(path)
                    .allowHardware(false)
                    .build()
            ).run { (drawable as BitmapDrawable).bitmap }
        }


    data class Params(
        val context: Context,
        val postId: String,
        val prompt: String,
        val imageUrl: String,
        val highImageUrl: String
    )
}
