/*
 * Logs the user out of Google and Firebase, then carries on as a new anonymous Firebase user.
 * logOut records a logout entry, revokes Google sign-in access, signs out of Firebase and signs in
 * anonymously. createNewUser then saves a fresh android profile for the new uid, stores that uid
 * in the datastore and syncs the session profile. Errors from the sign-out and sign-in steps reach
 * the caller, while errors inside createNewUser are only printed.
 */
package com.valsavo.genzart.usecase.profile

import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class LogOutUseCase @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val datastore: AppPreferencesDatastoreService,
    private val repository: ProfileFirebaseRepository,
    private val signInClient: GoogleSignInClient,
    private val profileService: ProfileSessionService,
    private val profileLogService: ProfileLogService,
) {

    private suspend fun createNewUser(id: String) {
        try {
            val profile = Profile(
                id = id,
                deviceOs = PLATFORM,
            )
            repository.save(profile)
            datastore.setUserId(id)
            profileService.syncProfile(id)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    suspend fun logOut() {
        profileLogService.addLog(ProfileLog.LogAction.LOGOUT, javaClass.simpleName)
        signInClient.revokeAccess().await()
        firebaseAuth.signOut()
        // After signing out, continue as a fresh anonymous user
        val result = firebaseAuth.signInAnonymously().await()
        // createNewUser returns Unit, which is non-null, so the elvis branch throws only when the
        // anonymous result has no user or uid.
        result.user?.uid?.let {
            createNewUser(it)
        } ?: throw IllegalStateException("Anonymous log in failed")
    }

    companion object {
        private const val PLATFORM = "android"
    }
}
