/*
 * Reads and writes user profiles stored as documents in the Firestore "users" collection, keyed by
 * profile id. getById loads and maps one document. save merges a profile into its document inside
 * a transaction.
 */
package com.valsavo.genzart.repository.firebase

import com.valsavo.genzart.model.Profile
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class ProfileFirebaseRepository @Inject constructor(
    private val firestore: FirebaseFirestore
) {

    companion object {
        private const val COLLECTION_USERS = "users"
    }

    private fun getRef(id: String): DocumentReference = firestore.collection(COLLECTION_USERS).document(id)

    suspend fun getById(id: String): Profile {
        // toObject yields null for a document that does not exist, so a missing user becomes an
        // IllegalStateException instead of a null Profile.
        return firestore.collection(COLLECTION_USERS).document(id).get().await().toObject(Profile::class.java)
            ?: throw IllegalStateException("User is missing")
    }

    suspend fun save(user: Profile) {
        firestore.runTransaction {
            val ref = getRef(user.id)
            // Merging keeps any stored fields that this Profile does not write.
            it.set(ref, user, SetOptions.merge())
        }.await()
    }
}
