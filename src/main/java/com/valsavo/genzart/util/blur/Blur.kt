package com.valsavo.genzart.util.blur

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.max

/**
 * At SCALE 4, a 1000x600 image is blurred at 250x150, so the pixel array holds 37500 ints and not
 * 600000.
 */
private const val SCALE = 4
/**
 * Each output pixel averages up to 13 neighbours: itself and 6 on each side, fewer near the edges.
 */
private const val RADIUS = 6

/**
 * A strongly blurred copy of the bitmap, the size of the original: the image is scaled down, box
 * blurred three times in both directions and scaled back up. The context is not needed by this
 * pixel blur.
 */
@Suppress("UNUSED_PARAMETER")
fun Bitmap.blur(context: Context): Bitmap {
    // Copies to a software ARGB_8888 bitmap first, since getPixels cannot read a hardware bitmap.
    val small = Bitmap.createScaledBitmap(
        copy(Bitmap.Config.ARGB_8888, false),
        max(1, width / SCALE),
        max(1, height / SCALE),
        true
    )
    val w = small.width
    val h = small.height
    val pixels = IntArray(w * h)
    small.getPixels(pixels, 0, w, 0, 0, w, h)
    // Three box passes in each direction come close to a Gaussian blur.
    repeat(3) {
        boxBlur(pixels, w, h, 1, w)
        boxBlur(pixels, h, w, w, 1)
    }
    val blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    blurred.setPixels(pixels, 0, w, 0, 0, w, h)
    // Scaling back up with filtering smooths the blocks that the small image would otherwise
    // leave.
    return Bitmap.createScaledBitmap(blurred, width, height, true)
}

/**
 * One box blur pass along lines of length count; step is the distance between neighbours on a
 * line, lineStep the distance between the starts of two lines.
 */
private fun boxBlur(pixels: IntArray, count: Int, lines: Int, step: Int, lineStep: Int) {
    // The line is copied first, so each average uses the pass's input and not values already
    // written in this pass.
    val line = IntArray(count)
    for (l in 0 until lines) {
        val start = l * lineStep
        for (i in 0 until count) line[i] = pixels[start + i * step]
        for (i in 0 until count) {
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            var n = 0
            // At an edge the window is cut off. At i = 0 it covers 0..6, so n = 7 and not 13.
            for (k in max(0, i - RADIUS)..minOf(count - 1, i + RADIUS)) {
                val c = line[k]
                // ushr keeps a fully opaque alpha of 0xFF positive. The largest sum is 13 * 255 =
                // 3315, which fits in an Int.
                a += c ushr 24
                r += (c shr 16) and 0xFF
                g += (c shr 8) and 0xFF
                b += c and 0xFF
                n++
            }
            // Integer division rounds each channel down. Every average is at most 255, so shifting
            // alpha by 24 rebuilds a valid ARGB int.
            pixels[start + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
    }
}
