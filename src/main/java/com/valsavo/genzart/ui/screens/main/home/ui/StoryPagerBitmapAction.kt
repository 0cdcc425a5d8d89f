package com.valsavo.genzart.ui.screens.main.home.ui

import android.graphics.Bitmap

/**
 * Bitmap callback object whose invoke discards the given bitmap and has no effect.
 */
private object StoryPagerBitmapAction : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {}
}
