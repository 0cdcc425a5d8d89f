/*
 * Loads a user's own posts and the posts that user liked from Firestore in pages of 20, newest
 * first, and maps them to Post objects. Each public call builds a query, awaits it, then stores
 * the page's last snapshot as the cursor for its feed. The two feeds keep separate cursors on this
 * instance, so paging one never moves the other.
 */
package com.valsavo.genzart.repository

import com.valsavo.genzart.model.Post
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class AlbumFirebaseRepository @Inject constructor(
    private val firestore: FirebaseFirestore
) {
    /**
     * to store last document from each page
     */
    var lastAlbumDoc: DocumentSnapshot? = null
    /**
     * Cursor for the liked feed, set only by handleResultForLikedImages and null until a non-empty
     * page arrives.
     */
    var lastLikedDoc: DocumentSnapshot? = null

    suspend fun getImagesFromAlbum(isNext: Boolean, userId: String): List<Post> {
        val result = getImagesFromAlbumByPage(isNext, userId)
        return handleResultForAlbum(result)
    }

    /**
     * Passing isNext as false reloads the first page, and that page's last document then replaces
     * the stored cursor.
     */
    suspend fun getLikedImages(isNext: Boolean, userId: String): List<Post> {
        val result = getLikedImagesByPage(isNext, userId)
        return handleResultForLikedImages(result)
    }

    private suspend fun getLikedImagesByPage(isNext: Boolean, userId: String): QuerySnapshot {
        // Without a stored last document, start again from the first page
        val lastDoc = if (isNext) lastLikedDoc else null
        return when {
            // A one-value array-contains-any matches posts whose likes array includes userId.
            lastDoc != null -> firestore.collection(COLLECTION_POSTS)
                .whereArrayContainsAny(LIKES, listOf(userId))
                .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
                .startAfter(lastDoc)
                .limit(LOADING_LIMIT)
            else -> firestore.collection(COLLECTION_POSTS)
                .whereArrayContainsAny(LIKES, listOf(userId))
                .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
                .limit(LOADING_LIMIT)
        }.get().await()
    }

    private suspend fun getImagesFromAlbumByPage(isNext: Boolean, userId: String): QuerySnapshot {
        // Without a stored last document, start again from the first page
        val lastDoc = if (isNext) lastAlbumDoc else null
        return when {
            lastDoc != null -> firestore.collection(COLLECTION_POSTS)
                .whereEqualTo(USER_ID, userId)
                .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
                .startAfter(lastDoc)
                .limit(LOADING_LIMIT)
            else -> firestore.collection(COLLECTION_POSTS)
                .whereEqualTo(USER_ID, userId)
                .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
                .limit(LOADING_LIMIT)
        }.get().await()
    }

    private fun handleResultForAlbum(snapshot: QuerySnapshot): List<Post> {
        // An empty page returns an empty list and keeps lastAlbumDoc as it was, so a later isNext
        // call sends the same startAfter query again.
        return if (snapshot.isEmpty) {
            listOf()
        } else {
            // The last of up to 20 documents becomes the cursor: after a first page of 20,
            // document 20 is stored and the next call starts at document 21.
            val lastImage = snapshot.documents[snapshot.size() - 1]
            lastAlbumDoc = lastImage
            return snapshot.toObjects(Post::class.java)
        }
    }

    private fun handleResultForLikedImages(snapshot: QuerySnapshot): List<Post> {
        return if (snapshot.isEmpty) {
            listOf()
        } else {
            val lastImage = snapshot.documents[snapshot.size() - 1]
            lastLikedDoc = lastImage
            return snapshot.toObjects(Post::class.java)
        }
    }

    companion object {
        /**
         * Page size passed to limit, which takes a Long.
         */
        private const val LOADING_LIMIT = 20L
        private const val COLLECTION_POSTS = "imagePosts"
        private const val CREATION_DATE = "creationDate"
        private const val LIKES = "likes"
        private const val USER_ID = "userUuid"
    }
}
