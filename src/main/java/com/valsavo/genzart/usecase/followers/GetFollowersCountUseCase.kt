/*
 * Wraps the repository's follower count for the given user in a Result, so callers get a failure
 * value instead of a thrown Exception.
 */
package com.valsavo.genzart.usecase.followers

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository
import javax.inject.Inject

class GetFollowersCountUseCase @Inject constructor(
    private val repository: FollowersFirebaseRepository
) {
    suspend fun get(userId: String): Result<Long> = try {
        Result.success(repository.getFollowersCount(userId))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
