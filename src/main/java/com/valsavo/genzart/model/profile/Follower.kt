package com.valsavo.genzart.model.profile

/**
 * A user in a followers or followings list, seen from the current user: isSelf marks the current
 * user's own entry, isFollowed whether the current user follows this one.
 */
data class Follower(
    val id: String,
    val name: String,
    val photoUrl: String,
    val isSelf: Boolean,
    val isFollowed: Boolean
)
