/*
 * Lists the states the post details screen can be in: loading, one of four fixed failures,
 * deleted, downloaded or idle.
 */
package com.valsavo.genzart.ui.screens.main.profile.details

import com.braralix.genzart.R

sealed class PostDetailsUiState {
    /**
     * textId defaults to null when no string resource is given.
     */
    class Loading(val textId: Int? = null) : PostDetailsUiState()
    /**
     * Sealed, so a when over Failure has exactly four cases, each with its own string resource.
     */
    sealed class Failure(val messageId: Int) : PostDetailsUiState() {
        object Download : Failure(R.string.alert_title_failure_downloaded)
        object Permissions : Failure(R.string.alert_title_failure_storage_permission)
        object InstagramShareFailed : Failure(R.string.error_failed_instagram_share)
        object Other : Failure(R.string.alert_title_unknown)
    }

    object PostDeleted : PostDetailsUiState()
    object Downloaded : PostDetailsUiState()
    object None : PostDetailsUiState()
}
