/*
 * Flags another user's profile as the signed-in user. The caller's id is read from the datastore
 * and passed first to the repository, followed by the flagged user's id. A missing id or a
 * repository exception becomes a failed Result.
 */
package com.valsavo.genzart.usecase.profile

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class FlagProfileUseCase @Inject constructor(
    private val profileFirebaseRepository: ProfileFirebaseRepository,
    private val datastoreService: AppPreferencesDatastoreService,
) {

    suspend fun flag(userId: String): Result<Unit> {
        return try {
            val adminUserId = datastoreService.getUserId() ?: throw Exception("User id is null")
            profileFirebaseRepository.flagProfile(adminUserId, userId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
