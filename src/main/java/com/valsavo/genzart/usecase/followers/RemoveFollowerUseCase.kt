/*
 * Removes the follower link between the signed-in user and another user, and turns any thrown
 * exception into a failed Result. The current user's id is read from the preferences datastore
 * first, so the repository is reached only once a logged-in id is found.
 */
package com.valsavo.genzart.usecase.followers

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class RemoveFollowerUseCase @Inject constructor(
    private val repository: FollowersFirebaseRepository,
    private val datastoreService: AppPreferencesDatastoreService,
) {

    data class Params(
        val userId: String,
    )

    suspend fun removeFollower(params: Params): Result<Unit> {
        return try {
            val currentUserId = datastoreService.getUserId()
                ?: throw IllegalStateException("User not logged in")

            // The signed-in id is passed first and the id from Params second; success is reported
            // only after this call returns without throwing.
            repository.removeFollower(
                currentUserId,
                params.userId
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
