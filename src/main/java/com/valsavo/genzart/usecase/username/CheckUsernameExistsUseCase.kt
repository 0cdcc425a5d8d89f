/*
 * Reports whether a username record exists for the signed-in user, wrapping the repository's
 * answer or any error in a Result.
 */
package com.valsavo.genzart.usecase.username

import com.valsavo.genzart.repository.firebase.profile.UsernameFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class CheckUsernameExistsUseCase @Inject constructor(
    private val repository: UsernameFirebaseRepository,
    private val datastoreService: AppPreferencesDatastoreService
) {
    suspend fun check(): Result<Boolean> {
        return try {
            // A missing user id throws here and is caught below, so callers get a failed Result,
            // not an exception.
            val userId = datastoreService.getUserId() ?: throw IllegalStateException("User is missing")
            // A username record of this user, looked up by its uid field.
            Result.success(repository.checkIfExistsById(userId))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
