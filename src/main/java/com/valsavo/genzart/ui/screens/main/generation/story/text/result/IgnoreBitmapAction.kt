/*
 * A Bitmap callback that discards its argument and does nothing.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.graphics.Bitmap

class IgnoreBitmapAction : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) = Unit
}
