/*
 * Models the states of an image, story or avatar generation screen as one sealed hierarchy:
 * loading, a success that always carries an image URL and possibly a post id, or a failure. Story
 * and avatar successes pass an empty string as the URL, so the URL alone does not show whether an
 * image exists.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation.model

sealed class GenerationUiState {
    object Loading : GenerationUiState()

    /**
     * postId defaults to null only for direct construction; every subclass shown passes a non-null
     * id.
     */
    sealed class Success(val imageUrl: String, val postId: String? = null) :
        GenerationUiState() {
        sealed class Image(imageUrl: String, postId: String) :
            Success(imageUrl, postId) {
            class ImageGenerated(
                imageUrl: String,
                postId: String,
                val height: Int,
                val width: Int,
                val prompt: String,
                val filterId: String
            ) : Image(imageUrl, postId)

            /**
             * Unlike ImageGenerated, this carries no dimensions or prompt.
             */
            class ImageUpscaled(
                imageUrl: String,
                postId: String,
            ) : Image(imageUrl, postId)

            // Nested under Image but derives from Success directly
            class AudioGenerated(
                imageUrl: String,
                postId: String,
                val height: Int,
                val width: Int,
                val prompt: String,
            ) : Success(imageUrl, postId)
        }

        /**
         * Its two nested classes extend Success, so a check for Story does not match them.
         */
        sealed class Story(imageUrl: String, postId: String) :
            Success(imageUrl, postId) {
            // Nested under Story but derives from Success directly
            class AudioGenerated(
                postId: String,
                val height: Int,
                val width: Int
            ) : Success("", postId)
            class RealtimeAudioStoryGenerated(
                postId: String,
                val height: Int,
                val width: Int
            ) : Success("", postId)
        }

        /**
         * Avatar keeps width and height itself and always passes an empty image URL.
         */
        sealed class Avatar(
            postId: String,
            val width: Int,
            val height: Int
        ) : Success("", postId) {
            class Story(
                postId: String,
                width: Int,
                height: Int
            ) : Avatar(postId, width, height)

            class Portrait(
                postId: String,
                width: Int,
                height: Int
            ) : Avatar(postId, width, height)
        }
    }

    sealed class Failure : GenerationUiState() {
        object SubscriptionRequired : Failure()
        /**
         * Being a data class, two failures with equal messages compare equal.
         */
        data class Other(val message: String) : Failure()
    }
}
