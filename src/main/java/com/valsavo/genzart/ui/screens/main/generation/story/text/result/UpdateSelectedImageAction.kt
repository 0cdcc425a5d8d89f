/*
 * Function value that stores a received image key in selectedImage through setSelectedImage.
 * DownloadClickAction later reads that key.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import androidx.compose.runtime.MutableState

class UpdateSelectedImageAction(
    private val selectedImage: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        setSelectedImage(
            selectedImage = selectedImage,
            value = it
        )
    }
}
