/*
 * Signs the app's user into Firebase and makes sure a stored profile for that user id carries the
 * current push token. auth() is the entry point: if a user is already signed in, its profile is
 * fetched and saved again with a fresh token; otherwise signIn() creates an anonymous account and
 * createNewUser() saves a new profile. Both paths then store the id in the preferences datastore
 * and sync the session profile, in that order. Any exception is written to the profile log and
 * returned as a failed Result rather than thrown.
 */
package com.valsavo.genzart.usecase.profile

import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.notification.getPushToken
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.util.helpers.toLog
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class SignInUseCase @Inject constructor(
    private val auth: FirebaseAuth,
    private val dataStore: AppPreferencesDatastoreService,
    private val profileRepository: ProfileFirebaseRepository,
    private val profileService: ProfileSessionService,
    private val profileLogService: ProfileLogService
) {

    /**
     * Failures are logged and rethrown here, so auth() reports a failure when creating the
     * profile fails.
     */
    private suspend fun createNewUser(id: String) {
        try {
            val pushToken = getPushToken()
            val profile = Profile(
                id = id,
                deviceOs = "android",
                pushToken = pushToken
            )
            profileRepository.save(profile)
            dataStore.setUserId(id)
            profileService.syncProfile(id)
        } catch (e: Exception) {
            // If the message is null, the concatenation writes the text "null" before the stack
            // trace.
            profileLogService.addLog(ProfileLog.LogAction.CREATE_USER_ERROR, this.javaClass.simpleName, e.message + "\n" + e.stackTraceToString())
            e.printStackTrace()
            throw e
        }
    }

    // Signs in anonymously; if no user comes back, clears the stored id and retries.
    private suspend fun signIn() {
        // await() suspends until the Firebase task finishes and throws if it fails, so the failure
        // reaches auth()'s catch.
        val result = auth.signInAnonymously().await()
        result.user?.let {
            toLog("User [id=${it.uid}]")
            createNewUser(it.uid)
        } ?: kotlin.run {
            dataStore.removeUserId()
            auth.signOut()
            // There is no retry limit: this recurses until a user comes back or a call throws.
            signIn()
        }
    }

    suspend fun auth(): Result<Unit> {
        try {
            val currentUser = auth.currentUser
            currentUser?.let {
                Timber.tag(this.javaClass.simpleName).d("User id: [${it.uid}]")
                toLog("User [id=${it.uid}]")
                val profile = profileRepository.getById(it.uid)
                val pushToken = getPushToken()
                // coins is copied unchanged, so only the push token differs in the saved profile.
                profileRepository.save(profile.copy(coins = profile.coins, pushToken = pushToken))
                dataStore.setUserId(it.uid)
                profileService.syncProfile(it.uid)
            } ?: signIn()

            return Result.success(Unit)
        } catch (e: Exception) {
            profileLogService.addLog(ProfileLog.LogAction.AUTH_ERROR, this.javaClass.simpleName, e.message + "\n" + e.stackTraceToString())
            e.printStackTrace()
            return Result.failure(e)
        }
    }
}
