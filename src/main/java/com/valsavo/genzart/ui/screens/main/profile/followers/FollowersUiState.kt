/*
 * Holds the followers screen's one-off states: loading, a failed follow action, a prompt to
 * authenticate before following a given follower, or nothing pending.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import androidx.annotation.StringRes
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowerUiModel

sealed class FollowersUiState {

    object Loading : FollowersUiState()

    /**
     * Each failure subtype fixes its own string resource, which the screen can use as an alert
     * title.
     */
    sealed class Error(
        @StringRes val messageId: Int
    ) : FollowersUiState() {

        object FollowFailed : Error(R.string.alert_title_follow_failed)

        object UnfollowFailed : Error(R.string.alert_title_unfollow_failed)

        object RemoveFollowerFailed : Error(R.string.alert_title_remove_follower_failed)
    }

    class AuthToFollow(
        val followerUiModel: FollowerUiModel
    ) : FollowersUiState()

    object None : FollowersUiState()
}
