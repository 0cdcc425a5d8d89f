package com.valsavo.genzart.repository.firebase.profile

import com.valsavo.genzart.model.profile.ProfileCoinHistoryPoint
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

/**
 * Repository for managing user coin history in Firebase.
 */
class ProfileCoinsFirebaseRepository @Inject constructor(private val firestore: FirebaseFirestore) {

    /**
     * Saves a coin history point to Firebase.
     *
     * @param userId The user ID.
     * @param point The coin history point to save.
     */
    suspend fun save(userId: String, point: ProfileCoinHistoryPoint) {
        // SetOptions.merge keeps fields already stored on the point document that the new object
        // does not set, so repeated saves with the same point id update one document instead of
        // adding another.
        firestore.runTransaction { transaction ->
            transaction.set(getRef(userId, point.id), point, SetOptions.merge())
        }.await()
    }

    /**
     * Gets the Firebase document reference for a coin history point.
     *
     * @param userId The user ID.
     * @param pointId The coin history point ID.
     * @return The Firebase document reference.
     */
    private fun getRef(userId: String, pointId: String): DocumentReference =
        firestore.collection(COLLECTION_USERS).document(userId)
            .collection(COLLECTION_USER_COINS_HISTORY).document(pointId)

    /**
     * History points live under users/{userId}/coinsHistory/{pointId}, so the point id alone
     * decides which document a save touches.
     */
    companion object {
        private const val COLLECTION_USERS = "users"
        private const val COLLECTION_USER_COINS_HISTORY = "coinsHistory"
    }
}
