/*
 * Decodes the image behind a content Uri into a Bitmap whose longer side equals decodeSize,
 * keeping the aspect ratio, so small images are enlarged as well. Below Android Q it loads the
 * full bitmap through MediaStore and then rescales it. From Q on, ImageDecoder reads the size from
 * the image header and decodes directly to the target.
 */
package com.valsavo.genzart.base.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import java.io.FileNotFoundException
import kotlin.math.roundToInt

const val SIZE_LARGE_IMAGE_FOR_DECODE = 500

@Throws(FileNotFoundException::class)
fun Uri.getScaledImage(
    context: Context,
    decodeSize: Int = SIZE_LARGE_IMAGE_FOR_DECODE
): Bitmap {
    val resolver = context.contentResolver
    val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        var bitmap = MediaStore.Images.Media.getBitmap(resolver, this)
        val requiredSize = Size(bitmap.width, bitmap.height).getRequiredSize(decodeSize)
        bitmap = Bitmap.createScaledBitmap(
            bitmap,
            requiredSize.width,
            requiredSize.height,
            true
        )
        bitmap
    } else {
        val source = ImageDecoder.createSource(resolver, this)
        ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
            val requiredSize = info.size.getRequiredSize(decodeSize)
            decoder.setTargetSize(requiredSize.width, requiredSize.height)
        }
    }
    return bitmap
}

// Scales the longer side to decodeSize, keeping the aspect ratio
private fun Size.getRequiredSize(decodeSize: Int): Size {
    val width = width
    val height = height
    // Portrait and square images take the else branch, e.g. 800x1200 with 500 gives 333x500.
    return if (width > height) {
        // e.g. 2000x1000 with 500: 1000 * 0.25 = 250, giving 500x250.
        val requiredHeight = (height * (decodeSize.toFloat() / width)).roundToInt()
        Size(decodeSize, requiredHeight)
    } else {
        val requiredWidth = (width * (decodeSize.toFloat() / height)).roundToInt()
        Size(requiredWidth, decodeSize)
    }
}
