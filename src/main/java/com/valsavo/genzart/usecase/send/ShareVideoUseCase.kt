/*
 * Shares a video link as plain text through the system share sheet, using the shared string
 * resource as the chooser title. Failures are printed and shown as a short toast instead of being
 * thrown, with a separate message when no app can take the send.
 */
package com.valsavo.genzart.usecase.send

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.braralix.genzart.R
import com.valsavo.genzart.service.ResourceProvider
import javax.inject.Inject

class ShareVideoUseCase @Inject constructor(private val resourceProvider: ResourceProvider) {

    suspend fun share(params: Params) {
        val context = params.context
        try {
            val videoUri = params.videoUri
            Intent().run {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // The URI string goes out as EXTRA_TEXT, not as a stream, so receivers get text
                // rather than the video file.
                putExtra(Intent.EXTRA_TEXT, videoUri)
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

    private fun handleException(context: Context, ex: Exception) {
        val message = if (ex is ActivityNotFoundException) {
            R.string.error_no_found_app_for_send
        } else {
            R.string.error_failed_send_data
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    data class Params(
        val context: Context,
        val videoUri: String
    )
}
