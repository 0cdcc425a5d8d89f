/*
 * Stores usernames in a Firestore collection where each document's ID is the username itself. A
 * lookup by name is a direct document read, while a lookup by owner queries the uid field. Writes
 * use set, which replaces any existing document with that ID. Callers decide when to call
 * deletePreviousUsername relative to addUsername.
 */
package com.valsavo.genzart.repository.firebase.profile

import com.valsavo.genzart.model.profile.Username
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class UsernameFirebaseRepository @Inject constructor(private val firestore: FirebaseFirestore) {

    suspend fun addUsername(usernameEntity: Username, username: String) {
        val collectionRef = firestore.collection(COLLECTION_USERNAMES)
        // If a document is already keyed by this name, set overwrites it with usernameEntity
        // instead of failing.
        collectionRef.document(username).set(usernameEntity).await()
    }

    suspend fun checkIfExistsByUsername(username: String): Boolean {
        val collectionRef = firestore.collection(COLLECTION_USERNAMES)

        // exists() is false when no document has this ID, so a missing name needs no exception
        // handling.
        val document = collectionRef.document(username).get().await()
        return document.exists()
    }

    suspend fun checkIfExistsById(id: String): Boolean {
        val collectionRef = firestore.collection(COLLECTION_USERNAMES)

        val query = collectionRef.whereEqualTo(FIELD_UID, id)
            .get().await().documents
        return query.isNotEmpty()
    }

    suspend fun deletePreviousUsername(userId: String) {
        val collectionRef = firestore.collection(COLLECTION_USERNAMES)

        val document = collectionRef.whereEqualTo(FIELD_UID, userId)
            .get().await()
            .documents.firstOrNull()
        // If the query matches several documents, only the first is deleted; if it matches none,
        // nothing happens.
        if (document != null) collectionRef.document(document.id).delete().await()
    }

    companion object {
        private const val COLLECTION_USERNAMES = "usernames"
        private const val FIELD_UID = "uid"
    }
}
