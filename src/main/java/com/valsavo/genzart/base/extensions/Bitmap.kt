package com.valsavo.genzart.base.extensions

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the bitmap as a JPEG named fileName inside the directory path, creating the directory
 * when it is missing; an existing file of that name is replaced.
 */
fun Bitmap.saveToFile(path: String, fileName: String): File {
    val dir = File(path)
    // An existing directory is fine; mkdirs then creates nothing.
    dir.mkdirs()
    val file = File(dir, fileName)
    // Quality 100 is the highest JPEG quality. use closes the stream even when compress throws.
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return file
}

/**
 * True when either side is longer than size pixels.
 */
fun Bitmap.isBig(size: Int): Boolean = width > size || height > size
