/*
 * Holds one follower's display data, with the follow state in a mutable flow so it can change
 * without replacing the model.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers.model

import kotlinx.coroutines.flow.MutableStateFlow

data class FollowerUiModel(
    val id: String,
    val name: String,
    val photoUrl: String,
    val isSelf: Boolean,
    val followState: MutableStateFlow<FollowState>
)
