/*
 * Sets the signed-in user's profile photo by writing the given image Uri, in string form, into the
 * photoUrl field of that user's Firestore users document. The user id comes from the preferences
 * datastore, and any exception, a missing id included, is returned as a failed Result.
 */
package com.valsavo.genzart.usecase.profile

import android.net.Uri
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class ChangeProfilePhotoUseCase @Inject constructor(
    private val firebaseFirestore: FirebaseFirestore,
    private val datastore: AppPreferencesDatastoreService,
) {
    suspend fun upload(imageUri: Uri?): Result<Unit> {
        return try {
            val userId = datastore.getUserId()
                ?: throw IllegalStateException("User is not logged in")

            // A null Uri writes null into photoUrl.
            updateProfile(imageUri?.toString(), userId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun updateProfile(avatarUrl: String?, userId: String) {
        firebaseFirestore
            .collection("users")
            .document(userId)
            .update("photoUrl", avatarUrl)
            .await()
    }

    companion object
}
