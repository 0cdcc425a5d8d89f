/*
 * Use case for removing a follower of the given user id, injected with the followers Firebase
 * repository.
 */
package com.valsavo.genzart.usecase.profile

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository
import javax.inject.Inject

class RemoveFollowerUseCase @Inject constructor(
    private val repository: FollowersFirebaseRepository
) {
    fun removeFollower(userId: String) {

    }
}
