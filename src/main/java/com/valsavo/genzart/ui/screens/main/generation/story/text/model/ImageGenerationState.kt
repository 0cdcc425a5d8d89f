/*
 * Closed set of stages an image generation can be in.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.model

sealed class ImageGenerationState {

    object None : ImageGenerationState()

    object Generating : ImageGenerationState()

    object Finishing : ImageGenerationState()

    class Error(val message: String) : ImageGenerationState()

    /**
     * Result state holding the image URL, the prompt used and its dimensions.
     */
    class Finished(
        val imageUrl: String,
        val prompt: String,
        val height: Int,
        val width: Int,
    ) : ImageGenerationState()

}
