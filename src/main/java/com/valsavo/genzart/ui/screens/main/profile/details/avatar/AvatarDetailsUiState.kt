/*
 * Models the avatar details screen's states as a closed set: idle, loading, post deleted,
 * downloaded, or one of four failures, each fixing the string resource used for its message.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.avatar

import com.braralix.genzart.R

sealed class AvatarDetailsUiState {
    object None : AvatarDetailsUiState()

    class Loading(val textId: Int? = null) : AvatarDetailsUiState()

    object PostDeleted : AvatarDetailsUiState()

    object Downloaded : AvatarDetailsUiState()

    /**
     * Every failure kind is a singleton, so its messageId is fixed and callers can read it without
     * matching on the subtype.
     */
    sealed class Failure(val messageId: Int) : AvatarDetailsUiState() {
        object Permissions :
            Failure(R.string.alert_title_failure_storage_permission)

        object Download :
            Failure(R.string.alert_title_failure_downloaded)

        object Other :
            Failure(R.string.alert_title_unknown)

        object InstagramShareFailed :
            Failure(R.string.error_failed_instagram_share)
    }
}
