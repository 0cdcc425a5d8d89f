/*
 * Enumerates the states of the avatar story result screen, from idle and loading to its end
 * outcomes.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

sealed class AvatarStoryResultUiState {
    object None : AvatarStoryResultUiState()
    object Loading : AvatarStoryResultUiState()

    sealed class Failure : AvatarStoryResultUiState() {
        object Permissions : Failure()

        /**
         * Carries a message for failures other than permissions.
         */
        class Other(val message: String) : Failure()
    }

    object SuccessfulDownload : AvatarStoryResultUiState()

    object Flagged : AvatarStoryResultUiState()

    object Posted : AvatarStoryResultUiState()
}
