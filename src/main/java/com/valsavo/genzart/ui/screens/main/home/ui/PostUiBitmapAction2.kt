/*
 * Bitmap callback object whose invoke ignores its argument and performs no action.
 */
package com.valsavo.genzart.ui.screens.main.home.ui

import android.graphics.Bitmap

private object PostUiBitmapAction2 : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {}
}
