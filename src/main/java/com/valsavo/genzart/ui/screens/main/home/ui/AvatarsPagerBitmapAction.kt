/*
 * Callback object for bitmaps whose invoke accepts a bitmap and does nothing.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import android.graphics.Bitmap

private object AvatarsPagerBitmapAction : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {}
}
