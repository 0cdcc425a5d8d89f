/*
 * Changes the signed-in user's username by updating one field of their Firestore users document,
 * whose id is taken from the preferences datastore.
 */
package com.valsavo.genzart.usecase.profile

import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class ChangeProfileUsernameUseCase @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    private val firebaseFirestore: FirebaseFirestore,
) {
    suspend fun change(
        username: String,
    ): Result<Unit> {
        return try {
            // A missing stored id is thrown here so the catch below turns it into a failed Result,
            // the same as any Firestore error.
            val userId = datastore.getUserId() ?: throw IllegalStateException("User is not logged in")
            firebaseFirestore
                .collection(COLLECTION_USERS)
                .document(userId)
                .update(FIELD_USERNAME, username)
                .await()

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        private const val COLLECTION_USERS = "users"
        private const val FIELD_USERNAME = "username"
    }
}
