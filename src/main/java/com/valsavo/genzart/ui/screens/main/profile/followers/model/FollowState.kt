/*
 * Closed set of follow states that a follower entry can be in.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers.model

sealed class FollowState {

    object Following : FollowState()
    object Followed : FollowState()
    object Unfollowing : FollowState()
    object Unfollowed : FollowState()
}
