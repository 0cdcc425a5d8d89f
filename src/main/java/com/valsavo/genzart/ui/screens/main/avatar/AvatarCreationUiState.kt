/*
 * Lists every state of the avatar creation screen as a sealed hierarchy, so a when expression over
 * it can cover all cases without an else branch.
 */
package com.valsavo.genzart.ui.screens.main.avatar

sealed class AvatarCreationUiState {
    object None : AvatarCreationUiState()

    data object Loading : AvatarCreationUiState()

    object Subscription : AvatarCreationUiState()

    /**
     * Two known input errors are separate objects. Other carries a free-form message for any other
     * error.
     */
    sealed class Failure : AvatarCreationUiState() {
        object NoPrompt : Failure()

        object NoReferenceImage : Failure()

        class Other(
            val message: String,
        ) : Failure()
    }

    /**
     * The prompt, filter id and reference image id live in this base class. Portrait and Story
     * differ only by their type.
     */
    sealed class Generation(
        val prompt: String,
        val filterId: Int,
        val referenceImageId: String,
    ) : AvatarCreationUiState() {
        class Portrait(
            prompt: String,
            filterId: Int,
            referenceImageId: String,
        ) : Generation(prompt, filterId, referenceImageId)

        class Story(
            prompt: String,
            filterId: Int,
            referenceImageId: String,
        ) : Generation(prompt, filterId, referenceImageId)
    }
}
