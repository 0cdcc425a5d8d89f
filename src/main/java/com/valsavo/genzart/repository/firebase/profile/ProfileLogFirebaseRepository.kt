package com.valsavo.genzart.repository.firebase.profile

import com.valsavo.genzart.model.profile.ProfileLog
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

/**
 * Repository for managing user profile logs in Firebase.
 */
class ProfileLogFirebaseRepository @Inject constructor(private val firestore: FirebaseFirestore) {

    /**
     * Saves a profile log to Firebase.
     *
     * @param userId The user ID.
     * @param log The profile log to save.
     */
    suspend fun save(userId: String, log: ProfileLog) {
        // merge keeps stored fields that log does not set, and the log id picks the document under
        // users/{userId}/logs.
        firestore.runTransaction { transaction ->
            transaction.set(getRef(userId, log.id), log, SetOptions.merge())
        }.await()
    }

    /**
     * Retrieves a profile log by action and message part.
     *
     * @param userId The user ID.
     * @param action The log action.
     * @param message The part of the message to match.
     * @return The matching document snapshot, or null if not found.
     */
    suspend fun getLogByActionAndMessagePart(userId: String, action: String, message: String): DocumentSnapshot? {
        // Firestore filters only on action; the message match is done on the fetched documents, so
        // every log with that action is read.
        val logs = firestore.collection(COLLECTION_USER_LOGS)
            .document(userId)
            .collection(COLLECTION_USER_LOGS)
            .whereEqualTo(PROPERTY_ACTION, action)
            .get()
            .await()

        // The match is a case-insensitive substring check. Logs without a string message never
        // match, and the first hit in result order wins, so the result is null when nothing
        // matches.
        return logs.documents.firstOrNull { document ->
            document.getString(PROPERTY_MESSAGE)?.contains(message, ignoreCase = true) == true
        }
    }

    /**
     * Gets the Firebase document reference for a profile log.
     *
     * @param userId The user ID.
     * @param logId The log ID.
     * @return The Firebase document reference.
     */
    private fun getRef(userId: String, logId: String): DocumentReference =
        firestore.collection(COLLECTION_USERS).document(userId).collection(COLLECTION_USER_LOGS).document(logId)

    /**
     * "logs" serves both as the top-level collection in the lookup query and as the per-user
     * subcollection name.
     */
    companion object {
        private const val COLLECTION_USERS = "users"
        private const val COLLECTION_USER_LOGS = "logs"
        private const val PROPERTY_ACTION = "action"
        private const val PROPERTY_MESSAGE = "message"
    }
}
