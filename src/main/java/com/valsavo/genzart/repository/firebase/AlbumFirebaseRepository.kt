/*
 * Loads a user's own image posts, stories and avatars, or the ones that user liked, from three
 * Firestore collections and merges them into one newest-first page. Each public loader runs three
 * paged queries one after another, then a handler merges, sorts and trims the results and moves
 * one cursor per collection. The six cursor fields are shared mutable state: the album trio and
 * the liked trio page independently, and calls for the same feed must not overlap, since each call
 * depends on the cursors the previous call left. The fields start as null, which means the first
 * page; setting them back to null restarts that feed.
 */
package com.valsavo.genzart.repository.firebase

import com.valsavo.genzart.model.Post
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class AlbumFirebaseRepository @Inject constructor(
  private val firestore: FirebaseFirestore,
) {

  /**
   * Cursors for the album feed; each holds the oldest document of its collection that was actually
   * returned, not the last one fetched.
   */
  var lastAlbumAvatarDoc: DocumentSnapshot? = null
  var lastAlbumDoc: DocumentSnapshot? = null
  var lastAlbumStoryDoc: DocumentSnapshot? = null
  /**
   * Cursors for the liked feed, kept apart from the album cursors so both lists can be scrolled
   * without disturbing each other.
   */
  var lastLikedAvatarDoc: DocumentSnapshot? = null
  var lastLikedDoc: DocumentSnapshot? = null
  var lastLikedStoryDoc: DocumentSnapshot? = null

  private suspend fun getAlbumAvatarsByPage(userId: String): QuerySnapshot {
    // Copied to a local because a mutable property cannot be smart-cast to non-null inside the
    // branch.
    val lastAlbumAvatarDoc = lastAlbumAvatarDoc
    return if (lastAlbumAvatarDoc == null) {
      firestore
        .collection(COLLECTION_AVATARS)
        .whereEqualTo(USER_ID, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    } else {
      // startAfter resumes strictly after the cursor in the same ordering, so the cursor document
      // itself is not returned again.
      firestore
        .collection(COLLECTION_AVATARS)
        .whereEqualTo(USER_ID, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .startAfter(lastAlbumAvatarDoc)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    }
  }

  private suspend fun getAlbumStoriesByPage(userId: String): QuerySnapshot {
    val lastAlbumStoryDoc = lastAlbumStoryDoc
    return if (lastAlbumStoryDoc == null) {
      firestore
        .collection(COLLECTION_STORIES)
        .whereEqualTo(USER_ID, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    } else {
      firestore
        .collection(COLLECTION_STORIES)
        .whereEqualTo(USER_ID, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .startAfter(lastAlbumStoryDoc)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    }
  }

  private suspend fun getImagesFromAlbumByPage(userId: String): QuerySnapshot {
    val lastAlbumDoc = lastAlbumDoc
    return if (lastAlbumDoc == null) {
      firestore
        .collection(COLLECTION_POSTS)
        .whereEqualTo(USER_ID, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    } else {
      firestore
        .collection(COLLECTION_POSTS)
        .whereEqualTo(USER_ID, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .startAfter(lastAlbumDoc)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    }
  }

  private suspend fun getLikedAvatarsByPage(userId: String): QuerySnapshot {
    val lastLikedAvatarDoc = lastLikedAvatarDoc
    return if (lastLikedAvatarDoc == null) {
      // Matches documents whose likes array contains this user, instead of documents the user
      // owns.
      firestore
        .collection(COLLECTION_AVATARS)
        .whereArrayContains(LIKES, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    } else {
      firestore
        .collection(COLLECTION_AVATARS)
        .whereArrayContains(LIKES, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .startAfter(lastLikedAvatarDoc)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    }
  }

  private suspend fun getLikedImagesByPage(userId: String): QuerySnapshot {
    val lastLikedDoc = lastLikedDoc
    return if (lastLikedDoc == null) {
      firestore
        .collection(COLLECTION_POSTS)
        .whereArrayContains(LIKES, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    } else {
      firestore
        .collection(COLLECTION_POSTS)
        .whereArrayContains(LIKES, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .startAfter(lastLikedDoc)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    }
  }

  private suspend fun getLikedStoriesByPage(userId: String): QuerySnapshot {
    val lastLikedStoryDoc = lastLikedStoryDoc
    return if (lastLikedStoryDoc == null) {
      firestore
        .collection(COLLECTION_STORIES)
        .whereArrayContains(LIKES, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    } else {
      firestore
        .collection(COLLECTION_STORIES)
        .whereArrayContains(LIKES, userId)
        .orderBy(CREATION_DATE, Query.Direction.DESCENDING)
        .startAfter(lastLikedStoryDoc)
        .limit(LOADING_LIMIT)
        .get()
        .await()
    }
  }

  private fun handleResultForAlbum(
    imagesSnapshot: QuerySnapshot,
    storiesSnapshot: QuerySnapshot,
    avatarsSnapshot: QuerySnapshot
  ): List<Post> {
    // Up to 60 candidates come in, 20 per collection, and only the newest 20 are kept; for example
    // 20 images, 20 stories and 5 avatars give 45 candidates and 25 of them are dropped.
    val mergedPosts = (imagesSnapshot.toObjects(Post::class.java) +
        storiesSnapshot.toObjects(Post::class.java) +
        avatarsSnapshot.toObjects(Post::class.java))
      .sortedByDescending { it.creationDate.time }
      .take(LOADING_LIMIT.toInt())

    // Query results are newest first, so findLast picks the oldest document of this collection
    // that made it into the page. Dropped documents lie after it and are fetched again next time.
    // If none of this collection made the cut, the cursor is left as it was and the same documents
    // are queried again.
    imagesSnapshot.documents.findLast { doc -> mergedPosts.any { it.postId == doc.id } }
      ?.let { lastAlbumDoc = it }

    storiesSnapshot.documents.findLast { doc -> mergedPosts.any { it.postId == doc.id } }
      ?.let { lastAlbumStoryDoc = it }

    // Example: a page of 12 images and 8 stories moves those two cursors to the 12th image and 8th
    // story and leaves the avatar cursor alone. An empty result moves no cursor and returns an
    // empty list.
    avatarsSnapshot.documents.findLast { doc -> mergedPosts.any { it.postId == doc.id } }
      ?.let { lastAlbumAvatarDoc = it }

    return mergedPosts
  }

  /**
   * Same merge and cursor logic as the album handler, but it writes only the liked cursors.
   */
  private fun handleResultForLikedImages(
    imagesSnapshot: QuerySnapshot,
    storiesSnapshot: QuerySnapshot,
    avatarsSnapshot: QuerySnapshot
  ): List<Post> {
    val mergedPosts = (imagesSnapshot.toObjects(Post::class.java) +
        storiesSnapshot.toObjects(Post::class.java) +
        avatarsSnapshot.toObjects(Post::class.java))
      .sortedByDescending { it.creationDate.time }
      .take(LOADING_LIMIT.toInt())

    // Update the last document pointers for pagination
    imagesSnapshot.documents.findLast { doc -> mergedPosts.any { it.postId == doc.id } }
      ?.let { lastLikedDoc = it }

    storiesSnapshot.documents.findLast { doc -> mergedPosts.any { it.postId == doc.id } }
      ?.let { lastLikedStoryDoc = it }

    avatarsSnapshot.documents.findLast { doc -> mergedPosts.any { it.postId == doc.id } }
      ?.let { lastLikedAvatarDoc = it }

    return mergedPosts
  }

  /**
   * The three queries are awaited in turn, so one call costs three round trips; a failing query
   * throws before any cursor is changed.
   */
  suspend fun getImagesFromAlbum(userId: String): List<Post> {
    val imagesSnapshot = getImagesFromAlbumByPage(userId)
    val storiesSnapshot = getAlbumStoriesByPage(userId)
    val avatarSnapshot = getAlbumAvatarsByPage(userId)
    return handleResultForAlbum(
      imagesSnapshot = imagesSnapshot,
      storiesSnapshot = storiesSnapshot,
      avatarsSnapshot = avatarSnapshot
    )
  }

  /**
   * Liked counterpart of the album loader; each call returns the next page after the previous
   * liked call.
   */
  suspend fun getLikedImages(userId: String): List<Post> {
    val imagesSnapshot = getLikedImagesByPage(userId)
    val storiesSnapshot = getLikedStoriesByPage(userId)
    val avatarsSnapshot = getLikedAvatarsByPage(userId)
    return handleResultForLikedImages(
      imagesSnapshot = imagesSnapshot,
      storiesSnapshot = storiesSnapshot,
      avatarsSnapshot = avatarsSnapshot)
  }

  companion object {
    private const val COLLECTION_POSTS = "imagePosts"
    private const val COLLECTION_STORIES = "stories"
    private const val COLLECTION_AVATARS = "avatars"
    private const val CREATION_DATE = "creationDate"
    private const val LIKES = "likes"
    /**
     * Serves both as the per-collection query limit and as the size of the merged page.
     */
    private const val LOADING_LIMIT = 20L
    private const val USER_ID = "userUuid"
  }
}
