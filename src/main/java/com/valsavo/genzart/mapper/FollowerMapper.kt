/*
 * Builds Follower entries from profiles and turns them into UI models. mapFromProfile sets the
 * self and followed flags once, and mapToUiModel turns the followed flag into an observable follow
 * state.
 */
package com.valsavo.genzart.mapper

import com.valsavo.genzart.model.profile.Follower
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowState
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowerUiModel
import kotlinx.coroutines.flow.MutableStateFlow

object FollowerMapper {
    
    fun mapFromProfile(
        profile: Profile,
        currentUserId: String,
        isFollowed: Boolean
    ): Follower {
        // isSelf is true only when the profile id exactly equals currentUserId.
        return Follower(
            id = profile.id,
            name = profile.name,
            photoUrl = profile.photoUrl,
            isSelf = profile.id == currentUserId,
            isFollowed = isFollowed
        )
    }

    fun mapToUiModel(follower: Follower): FollowerUiModel {
        // Each call creates a new MutableStateFlow, so every UI model owns its follow state, and
        // changing that state leaves the source Follower untouched.
        return FollowerUiModel(
            id = follower.id,
            name = follower.name,
            photoUrl = follower.photoUrl,
            isSelf = follower.isSelf,
            followState = MutableStateFlow(
                if (follower.isFollowed) {
                    FollowState.Followed
                } else {
                    FollowState.Unfollowed
                }
            )
        )
    }
}
