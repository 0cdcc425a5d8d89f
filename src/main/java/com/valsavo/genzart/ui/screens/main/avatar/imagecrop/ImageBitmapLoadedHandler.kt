package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import android.graphics.Bitmap

import androidx.core.graphics.drawable.toBitmap

import coil.compose.AsyncImagePainter

/**
 -   imageBitmapAssigner - A function that receives the loaded image as a bitmap
 -   Converts the loaded drawable to a bitmap and passes it on
 */
internal class ImageBitmapLoadedHandler(
    private val imageBitmapAssigner: (Bitmap) -> Unit
) : (AsyncImagePainter.State.Success) -> Unit {
    /**
     * toBitmap converts the painter's drawable at its intrinsic size.
     */
    override fun invoke(state: AsyncImagePainter.State.Success) {
        imageBitmapAssigner(state.result.drawable.toBitmap())
    }
}
