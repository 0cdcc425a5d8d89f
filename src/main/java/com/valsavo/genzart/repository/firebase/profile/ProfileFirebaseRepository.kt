package com.valsavo.genzart.repository.firebase.profile

import android.net.Uri
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.model.profile.ProfileOrder
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

/**
 * Repository for managing user profiles and associated data in Firebase.
 */
class ProfileFirebaseRepository @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val storage: FirebaseStorage,
) {
    /**
     * Retrieves a user profile by ID.
     *
     * @param id The user ID.
     * @return The user profile.
     */
    suspend fun getById(id: String): Profile {
        // A missing document gives a null toObject, which becomes an IllegalStateException rather
        // than an empty profile.
        val profileDocument: DocumentSnapshot = firestore.collection(COLLECTION_USERS).document(id).get().await()
        return profileDocument.toObject(Profile::class.java) ?: error("User is missing")
    }

    /**
     * Finds user profiles by email.
     *
     * @param email The profile email.
     * @return The list of profiles with the given email.
     */
    suspend fun getAllByEmail(email: String): List<Profile> {
        // Email is not treated as unique, so every matching profile is returned. No match gives an
        // empty list.
        val profileDocument = firestore.collection(COLLECTION_USERS)
            .whereEqualTo(FIELD_EMAIL, email).get().await()
        return profileDocument.toObjects(Profile::class.java)
    }

    /**
     * Flags a profile by adding the current user's ID to the flags field.
     *
     * @param currentUserId The current user's ID.
     * @param userId The user ID of the profile to flag.
     */
    suspend fun flagProfile(
        currentUserId: String,
        userId: String,
    ) {
        // arrayUnion adds currentUserId only if it is not already present, so flagging the same
        // profile twice leaves a single entry. update fails when the profile document does not
        // exist; it never creates the document.
        firestore.runTransaction { transaction ->
            val ref = getRef(userId)
            transaction.update(ref, FIELD_FLAGS, FieldValue.arrayUnion(currentUserId))
        }.await()
    }

    /**
     * Checks if a profile has been flagged by the current user.
     *
     * @param currentUserId The current user's ID.
     * @param userId The user ID of the profile to check.
     * @return True if the current user has flagged the profile, false otherwise.
     */
    suspend fun isFlaggedByUser(
        currentUserId: String,
        userId: String,
    ): Boolean {
        // The query matches the stored "id" field, not the document key. A result exists only if
        // that profile's flags array holds currentUserId.
        val snapshot = firestore.collection(COLLECTION_USERS)
            .whereEqualTo(FIELD_ID, userId)
            .whereArrayContains(FIELD_FLAGS, currentUserId)
            .get()
            .await()
        return !snapshot.isEmpty
    }

    /**
     * Saves a user profile to Firebase.
     *
     * @param user The user profile to save.
     */
    suspend fun save(user: Profile) {
        // merge writes the fields of user and leaves other stored fields, such as flags added
        // elsewhere, in place.
        firestore.runTransaction { transaction ->
            transaction.set(getRef(user.id), user, SetOptions.merge())
        }.await()
    }

    /**
     * Updates the `usernameChangeSuggested` flag in a user's profile document.
     *
     * @param userId The ID of the user whose profile should be updated.
     * @param dialogShown The new value for the `usernameChangeSuggested` flag.
     */
    suspend fun updateDialogShown(userId: String, dialogShown: Boolean) {
        // update changes only this one field and fails if the profile document is missing.
        firestore.runTransaction { transaction ->
            transaction.update(
                getRef(userId),
                FIELD_USERNAME_CHANGE_SUGGESTED,
                dialogShown,
            )
        }.await()
    }

    /**
     * Saves a user order to Firebase.
     *
     * @param userId The user ID.
     * @param order The order to save.
     */
    suspend fun save(userId: String, order: ProfileOrder) {
        firestore.runTransaction { transaction ->
            transaction.set(getOrderRef(userId, order.id), order, SetOptions.merge())
        }.await()
    }

    /**
     * Uploads a profile picture to Firebase Storage.
     *
     * @param userId The user ID.
     * @param uri The URI of the picture file.
     * @return The download URL of the uploaded picture.
     */
    suspend fun uploadAvatar(userId: String, uri: Uri): String {
        // The object path is fixed per user, profiles/{userId}/profile_image, so each upload
        // replaces that user's earlier avatar.
        val ref = storage.reference.child("$FOLDER_PROFILES/$userId/$FILE_NAME")
        val task: UploadTask = ref.putFile(uri)
        val snapshot = task.await()

        // The download URL is fetched through a second await once the upload finishes; the result
        // is turned into a String with toString.
        return snapshot.metadata?.reference?.downloadUrl?.await().toString()
    }

    /**
     * Gets the Firebase document reference for a user profile.
     *
     * @param user The user ID.
     * @return The Firebase document reference.
     */
    private fun getRef(user: String): DocumentReference =
        firestore.collection(COLLECTION_USERS).document(user)

    /**
     * Gets the Firebase document reference for a user order.
     *
     * @param user The user ID.
     * @param order The order ID.
     * @return The Firebase document reference.
     */
    private fun getOrderRef(user: String, order: String): DocumentReference =
        firestore.collection(COLLECTION_USERS).document(user)
            .collection(COLLECTION_USER_ORDERS).document(order)

    /**
     * PLATFORM is public, unlike the other names here. Collection and field names must match the
     * stored documents exactly.
     */
    companion object {
        const val PLATFORM: String = "android"
        private const val COLLECTION_USERS = "users"
        private const val COLLECTION_USER_ORDERS = "userOrders"
        private const val FIELD_ID = "id"
        private const val FIELD_EMAIL = "email"
        private const val FIELD_FLAGS = "flags"
        private const val FIELD_USERNAME_CHANGE_SUGGESTED = "usernameChangeSuggested"
        private const val FOLDER_PROFILES = "profiles"
        private const val FILE_NAME = "profile_image"
    }
}
