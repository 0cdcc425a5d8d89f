/*
 * Asks the Firebase profile repository whether the signed-in user has flagged the profile with the
 * given id, and wraps the answer or any exception in a Result.
 */
package com.valsavo.genzart.usecase.profile

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class CheckProfileIsFlaggedByUserUseCase @Inject constructor(
    private val repository: ProfileFirebaseRepository,
    private val appPreferencesDatastoreService: AppPreferencesDatastoreService,
) {
    suspend fun check(
        userId: String,
    ): Result<Boolean> {
        return try {
            val flaggerId = appPreferencesDatastoreService.getUserId() ?: throw IllegalStateException("User is missing")
            // The stored id goes first as the flagger, and the checked profile's id goes second.
            Result.success(repository.isFlaggedByUser(flaggerId, userId))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
