/*
 * Reads and writes Post documents in the Firestore avatars collection, suspending on each
 * Firestore task with await, so every call must run inside a coroutine and surfaces Firestore
 * failures as exceptions. Lookups go by document id or by the userUuid field. Writes patch one
 * field, merge a whole Post in a transaction, add a flagging user to the flags array, or delete
 * the document.
 */
package com.valsavo.genzart.repository.firebase

import com.valsavo.genzart.model.Post
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class AvatarFirebaseRepository @Inject constructor(private val firestore: FirebaseFirestore) {

    /**
     * toObject yields null when the document does not exist, so a missing id throws
     * IllegalStateException carrying that id.
     */
    suspend fun getAvatarById(id: String): Post =
        firestore.collection(COLLECTION_AVATARS)
            .document(id)
            .get()
            .await()
            .toObject(Post::class.java)
            ?: error("Post is missing [id=$id]")

    /**
     * No match returns an empty list, and no ordering is applied.
     */
    suspend fun getAvatarsByUserId(userId: String): List<Post> = firestore
        .collection(COLLECTION_AVATARS)
        .whereEqualTo(FIELD_USER_ID, userId)
        .get()
        .await()
        .toObjects(Post::class.java)

    /**
     * Unlike set, update fails if the document does not exist.
     */
    suspend fun setPublicationDate(id: String, timestamp: Timestamp) {
        firestore
            .collection(COLLECTION_AVATARS)
            .document(id)
            .update(FIELD_PUBLICATION_DATE, timestamp)
            .await()
    }

    suspend fun updateAvatar(avatar: Post) {
        // Merge writes only the fields of the Post, keeps other stored fields, and creates the
        // document under postId if absent.
        firestore.runTransaction { it.set(getAvatarRef(avatar.postId), avatar, SetOptions.merge()) }
            .await()
    }

    suspend fun deleteAvatar(id: String) {
        firestore.collection(COLLECTION_AVATARS)
            .document(id)
            .delete()
            .await()
    }

    suspend fun flagPost(postId: String, userId: String) {
        firestore.runTransaction {
            // arrayUnion skips a userId already present, so repeat flags from one user count once.
            it.update(getAvatarRef(postId), FIELD_FLAGS, FieldValue.arrayUnion(userId))
        }
            .await()
    }

    fun getAvatarRef(id: String): DocumentReference = firestore.collection(COLLECTION_AVATARS).document(id)

    companion object {
        const val COLLECTION_AVATARS = "avatars"
        const val FIELD_PUBLICATION_DATE = "publicationDate"
        const val FIELD_AVATAR_LIKED = "avatarLiked"
        const val FIELD_FLAGS = "flags"
        const val FIELD_USER_ID = "userUuid"
    }
}
