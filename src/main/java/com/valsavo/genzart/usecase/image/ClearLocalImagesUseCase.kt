/*
 * Deletes the app's private cache_images folder under filesDir, along with the files directly
 * inside it, on a background IO coroutine; clear() returns at once without waiting, and errors are
 * only printed.
 */
package com.valsavo.genzart.usecase.image

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearLocalImagesUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    companion object {
        private const val DIR_PART_PATH = "cache_images"
    }

    fun clear() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val dir = File(context.filesDir, DIR_PART_PATH)
                // listFiles() returns null when the folder is missing, so nothing happens then;
                // only top-level entries are removed.
                dir.listFiles()?.forEach {
                    if (it.exists()) it.delete()
                }
                // The folder is removed last because File.delete fails on a directory that still
                // holds entries.
                if (dir.exists()) {
                    dir.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
