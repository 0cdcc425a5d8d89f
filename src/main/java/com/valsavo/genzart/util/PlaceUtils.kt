package com.valsavo.genzart.util

import kotlin.math.min

/**
 * Utils for calculate Place sizes
 */
object PlaceUtils {

    /**
     * Calculate sizes for place in place container
     *
     * @param width image width
     * @param height image height
     * @param placeWidth width of place container
     * @param placeHeight height of place container
     * @param xAdjustment adjustment for width
     * @param yAdjustment adjustment for height
     */
    fun calculateSizes(
        width: Int,
        height: Int,
        placeWidth: Int,
        placeHeight: Int,
        xAdjustment: Int,
        yAdjustment: Int,
    ): PlaceSize {
        // Integer division gives a whole-number scale factor that is never fractional. Example: a
        // 100x50 image in a 1000x600 place with adjustments of 50 gives min(9, 10) = 9.
        val f = min((placeWidth - xAdjustment * 2) / width, (placeHeight - yAdjustment * 2) / height)
        // An image larger than the available space gives a factor of 0 and so a size of 0x0; a
        // zero width or height throws.
        val w = width * f
        val h = height * f
        // The image is centred, so in the example the result is 900x450 at left 50, top 75.
        val y = (placeHeight - h) / 2
        val x = (placeWidth - w) / 2
        return PlaceSize(w, h, x, y)
    }

    data class PlaceSize(
        val width: Int,
        val height: Int,
        val left: Int,
        val top: Int,
    )
}
