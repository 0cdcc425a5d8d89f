/*
 * Removes the signed-in user's profile image. It reads the user id from the preferences datastore,
 * deletes that user's image file in Firebase Storage, then sets the photo URL field on their
 * Firestore user document to an empty string. Any exception, including a missing id, comes back as
 * a failed Result instead of being thrown.
 */
package com.valsavo.genzart.usecase.profile

import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class DeleteProfileImageUseCase @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    private val firebaseFirestore: FirebaseFirestore,
    private val storage: FirebaseStorage,
) {
    suspend fun delete(): Result<Unit> {
        return try {
            val userId = datastore.getUserId()
                ?: throw IllegalStateException("User is not logged in")
            // The storage delete is awaited first, so if it throws, the Firestore field is left
            // unchanged.
            storage.reference.child("$PROFILE_PHOTOS_REFERENCE$userId/profile_image").delete().await()
            firebaseFirestore.collection(COLLECTION_USERS).document(userId)
                .update(FIELD_PHOTO_URL, "").await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        private const val PROFILE_PHOTOS_REFERENCE = "profiles/"
        private const val COLLECTION_USERS = "users"
        private const val FIELD_PHOTO_URL = "photoUrl"
    }
}
