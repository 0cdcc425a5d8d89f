/*
 * Provides a content URI for a new, empty JPEG temp file in a cache_images folder under the app's
 * files directory. The URI is built under the package name plus ".provider", and the provider uses
 * the given paths resource.
 */
package com.valsavo.genzart.ui.screens.main.avatar.photo

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.braralix.genzart.R
import java.io.File

class ComposeFileProvider : FileProvider(R.xml.provider_paths) {

    companion object {
        private const val TAG = "ComposeFileProvider"

        fun getImageUri(context: Context): Uri {
            return try {
                val directory =
                    File(context.filesDir, "cache_images").apply {
                        mkdirs()
                    }
                // createTempFile puts a generated string between the prefix and the suffix, so
                // each call makes a new file; nothing here deletes older ones.
                val file = File.createTempFile("selected_image", ".jpg", directory)
                getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(TAG, "Failed to create image file ${e.message}")
                // Any failure returns Uri.EMPTY instead of throwing, so callers must check for it.
                Uri.EMPTY
            }
        }
    }
}
