package com.valsavo.genzart.util.blur

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Coil transformation that blurs the loaded image with [blur].
 */
class BlurTransformation(private val context: Context) : Transformation {

    /**
     * Every instance shares one cache key, which matches a blur that takes no parameters.
     */
    override val cacheKey: String = BlurTransformation::class.java.name

    /**
     * The context is passed along, but the blur does not read it.
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap = input.blur(context)
}
