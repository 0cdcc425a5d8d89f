/*
 * Lists every state the portrait result screen can show; being sealed, a when over it must cover
 * each object and both Failure subtypes.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.result

sealed class AvatarPortraitResultUiState {

    object Flagged : AvatarPortraitResultUiState()
    object Posted : AvatarPortraitResultUiState()
    object SuccessfulDownload : AvatarPortraitResultUiState()
    object Loading : AvatarPortraitResultUiState()
    object None : AvatarPortraitResultUiState()
    sealed class Failure : AvatarPortraitResultUiState() {
        /**
         * Only Other carries message text; Permissions has none.
         */
        class Other(val message: String) : Failure()
        object Permissions : Failure()
    }
}
