/*
 * Asks the repository whether the given user is followed by the logged-in user, whose id comes
 * from the datastore. Any thrown Exception is returned as a failed Result.
 */
package com.valsavo.genzart.usecase.followers

import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class GetIsFollowedByUserUseCase @Inject constructor(
    private val followersFirebaseRepository: FollowersFirebaseRepository,
    private val datastoreService: AppPreferencesDatastoreService,
) {
    suspend fun get(userId: String): Result<Boolean> = try {
        // With no stored id, an empty id is passed on instead of failing.
        val currentUserId = datastoreService.getUserId().orEmpty()
        Result.success(followersFirebaseRepository.getIsFollowedByUser(userId, currentUserId))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
