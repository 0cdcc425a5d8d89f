/*
 * Turns Android URIs into MIME types, file extensions and local files. toLocalFile copies a
 * content-scheme URI into the given file through writeToFile and copy, and converts any other URI
 * straight to a File. Errors from the copy are printed and then rethrown to the caller.
 */
package com.valsavo.genzart.base.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

fun Context.getFileExtension(uri: Uri): String? {
    val type = contentResolver.getType(uri)
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
}

fun Context.getMimeType(uri: String): String? {
    return if (Uri.parse(uri).scheme == ContentResolver.SCHEME_CONTENT) {
        contentResolver.getType(Uri.parse(uri))
    } else {
        // For non-content schemes, the type is guessed from the lowercased extension found in the
        // URI string.
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri)!!.lowercase(Locale.getDefault())
        )
    }
}

fun File.localUri(): String {
    return Uri.fromFile(this).toString()
}

fun Context.toLocalFile(uri: Uri, file: File): File {
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        // createNewFile leaves an existing file alone, but the FileOutputStream opened in
        // writeToFile truncates it, so the old contents are replaced.
        file.createNewFile()
        writeToFile(uri, file)

        file
    } else {
        // toFile only accepts file-scheme URIs and throws for other schemes.
        uri.toFile()
    }
}

private fun Context.writeToFile(uri: Uri, file: File) {
    val output: OutputStream
    val input: InputStream?

    try {
        output = FileOutputStream(file)
        try {
            input = contentResolver.openInputStream(uri)
            // If the resolver returns a null stream, nothing is copied and the file stays empty.
            input?.use { copy(it, output) }
            output.flush()
        } finally {
            output.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

private fun copy(source: InputStream, target: OutputStream) {
    val buf = ByteArray(8192)
    var length: Int
    // read returns -1 at end of stream, which ends the loop; 20000 bytes are copied as 8192, 8192
    // and 3616.
    while (source.read(buf).also { length = it } > 0) {
        target.write(buf, 0, length)
    }
}
