/*
 * Turns a Google sign-in activity result into a Firebase user with a saved profile. signIn reads
 * the Google account from the intent and builds a credential from its ID token. signByFirebase
 * then either links that credential to the current user or signs in with it. The profile's empty
 * fields are filled from the Google account, the user id is stored and synced, and an auth log is
 * added. Any exception on this path becomes Result.Error instead of propagating.
 */
package com.valsavo.genzart.usecase.profile

import androidx.activity.result.ActivityResult
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.profile.ProfileLog
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.notification.getPushToken
import com.valsavo.genzart.service.profile.ProfileLogService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.util.helpers.toLog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class SignInWithGoogleUseCase @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val datastore: AppPreferencesDatastoreService,
    private val profileService: ProfileSessionService,
    private val profileRepository: ProfileFirebaseRepository,
    private val profileLogService: ProfileLogService,
) {
    sealed class Result {
        object Success : Result()
        data class Error(val message: String) : Result()
    }

    /**
     * A failed save is only printed, so an anonymous sign-in still returns its uid even when the
     * profile write fails.
     */
    private suspend fun createNewUser(id: String) {
        try {
            val profile = Profile(
                id = id,
                deviceOs = "android",
            )

            profileRepository.save(user = profile)
        } catch (e: Exception) {
            // Not require success operation
            e.printStackTrace()
        }
    }

    private suspend fun signByAnonymously(): String? {
        return firebaseAuth.signInAnonymously().await().user?.run {
            createNewUser(id = uid)
            uid
        }
    }

    private suspend fun signByFirebase(
        credential: AuthCredential,
        email: String,
    ): String? {
        // An empty or null list means the email has no account yet, so the credential is linked to
        // the current user, which keeps that user's uid; otherwise the existing account is signed
        // into.
        val signInMethods = firebaseAuth.fetchSignInMethodsForEmail(email)
            .await().signInMethods
        return if (signInMethods.isNullOrEmpty()) {
            firebaseAuth.currentUser?.linkWithCredential(credential)?.await()?.user?.uid
        } else {
            firebaseAuth.signInWithCredential(credential)
                .await().user?.uid
        } ?: run {
            // No user yet: sign in anonymously first, then retry
            signByAnonymously()
            // The retry runs after the anonymous sign-in has set currentUser, so the linking
            // branch has a user to link to.
            signByFirebase(credential, email)
        }
    }

    private suspend fun updateProfile(
        userId: String,
        email: String,
        googleSignResult: GoogleSignInAccount,
    ) {
        val profile = profileRepository.getById(id = userId)
        // ifEmpty keeps stored values: a username of "x" stays "x", while "" takes the Google
        // display name, or "" when that is null.
        val photo = profile.photoUrl.ifEmpty { googleSignResult.photoUrl.toString() }
        val username = profile.username.ifEmpty { googleSignResult.displayName ?: "" }
        profileRepository.save(
            user = profile.copy(
                email = email,
                username = username,
                name = username,
                photoUrl = photo,
                deviceOs = "android",
                coins = profile.coins,
                pushToken = getPushToken(),
            ),
        )
    }

    suspend fun signIn(result: ActivityResult?): Result = try {
        if (result == null) {
            throw IllegalStateException("Google Sign don't have activity result")
        }

        val taskResult = GoogleSignIn.getSignedInAccountFromIntent(/* result = */ result.data)
        // Reading result throws when the Google task did not succeed, which the catch below turns
        // into Result.Error.
        val account = taskResult.result
        val credential = GoogleAuthProvider.getCredential(
            /* idToken = */ account.idToken,
            /* accessToken = */ null,
        )
        val email = account.email
            ?: throw IllegalStateException("Google account 'email' is missing")

        val userId = signByFirebase(credential = credential, email = email)
            ?: throw IllegalStateException("User id is null")

        toLog("User [id=$userId], [byGoogle]")

        updateProfile(userId = userId, email = email, googleSignResult = account)

        // The id is stored and the profile synced only after the profile save has returned, so a
        // failed save leaves the preferences unchanged.
        with(receiver = datastore) { setUserId(id = userId) }
        profileService.syncProfile(userId = userId)
        profileLogService.addLog(
            action = ProfileLog.LogAction.AUTH,
            sourceClass = this::class.java.simpleName,
        )
        Result.Success
    } catch (e: Exception) {
        e.printStackTrace()
        // When there is no localized message, the exception's simple class name is used instead,
        // for example "NullPointerException".
        Result.Error(message = e.localizedMessage ?: e::class.java.simpleName)
    }
}
