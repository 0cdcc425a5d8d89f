/*
 * Decides whether the signed-in user's profile counts as a Google sign-in by loading it by stored
 * id from the Firebase profile repository and checking isAuth(). Errors are logged through
 * ProfileLogService with the stack trace and answered with Other instead of being thrown.
 */
package com.valsavo.genzart.usecase.profile

import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.profile.ProfileLogService
import javax.inject.Inject

class CheckAuthTypeUseCase @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    private val repository: ProfileFirebaseRepository,
    private val profileLogService: ProfileLogService
) {
    /**
     * This nested Result shadows kotlin.Result inside the class, so every Result here means Google
     * or Other.
     */
    sealed class Result {
        object Google : Result()
        object Other : Result()
    }

    suspend operator fun invoke(): Result {
        return try {
            val id = datastore.getUserId() ?: throw IllegalStateException("User id is missing")
            val profile = repository.getById(id)
            return if (profile.isAuth()) Result.Google else Result.Other
        } catch (e: Exception) {
            profileLogService.addLog(
                action = ProfileLog.LogAction.CHECK_AUTH_TYPE_ERROR,
                sourceClass = this::class.java.simpleName,
                message = "${e.message}\n${e.stackTraceToString()}",
            )
            e.printStackTrace()
            Result.Other
        }
    }
}
