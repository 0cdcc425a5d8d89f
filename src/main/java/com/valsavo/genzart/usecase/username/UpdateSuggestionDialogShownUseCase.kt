/*
 * Sets the signed-in user's dialog-shown flag in their profile to true. A missing user id or a
 * repository exception is caught and only printed, so callers get no sign of failure.
 */
package com.valsavo.genzart.usecase.username

import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject

class UpdateSuggestionDialogShownUseCase @Inject constructor(
    private val repository: ProfileFirebaseRepository,
    private val datastoreService: AppPreferencesDatastoreService
) {
    suspend fun update() {
        try {
            val userId = datastoreService.getUserId() ?: throw IllegalStateException("User is missing")
            repository.updateDialogShown(userId, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
