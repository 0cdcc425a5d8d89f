package com.valsavo.genzart.service.files

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

class FilesService @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Get the output directory. If the directory does not exist, it will be created.
     *
     * @return The output directory.
     */
    private fun getOutputDirectory(): File {
        // Files live under app-private storage, so no storage permission is needed.
        val mediaDir = File(context.filesDir, DIR_PART_PATH)
        if (!mediaDir.exists()) {
            mediaDir.mkdirs()
        }
        return mediaDir
    }

    /**
     * Deletes the file at the given [filePath].
     *
     * @param filePath The path of the file to delete.
     */
    fun deleteFile(filePath: String) {
        val file = File(filePath)
        // The delete result is ignored; a missing file is not an error here.
        file.delete()
    }

    /**
     * Returns the absolute path of the recording file.
     *
     * @return The absolute path of the recording file.
     */
    fun getFilePath(): String {
        val outputDir = getOutputDirectory()
        // Always the same file name, so each new recording replaces the previous one at this path.
        return "${outputDir.absolutePath}/$FILE_NAME"
    }

    companion object {
        /** Represents the directory part of the path. */
        private const val DIR_PART_PATH = "audio"

        /** Represents the file name. */
        private const val FILE_NAME = "recording.wav"
    }
}
