/*
 * Keeps a two-sided follow graph in Firestore. Each relationship is stored as
 * followers/{followed}/users/{follower} and as followings/{follower}/users/{followed}, and both
 * copies carry the same followedAt timestamp. Paged reads query one side newest first and keep a
 * page cursor in a mutable field. They then load the matching user profiles and check, for each
 * profile, whether the stored user follows it. Writes and deletes touch the two sides as separate
 * awaited calls, so if the second call throws, the first change stays in place.
 */
package com.valsavo.genzart.repository.firebase

import com.valsavo.genzart.mapper.FollowerMapper
import com.valsavo.genzart.model.profile.Follower
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.google.firebase.Timestamp
import com.google.firebase.firestore.AggregateSource
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class FollowersFirebaseRepository @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val datastore: AppPreferencesDatastoreService
) {
    /**
     * Cursor for follower paging. Each getFollowers call on this instance shares it, whatever
     * userId is passed. A call with isNext false resets it to the last document of the new first
     * page.
     */
    var lastFollowersDoc: DocumentSnapshot? = null
    var lastFollowingDoc: DocumentSnapshot? = null

    companion object {

        private const val COLLECTION_USERS = "users"
        private const val COLLECTION_FOLLOWERS = "followers"
        private const val COLLECTION_FOLLOWING = "followings"
        private const val FIELD_FOLLOWED_AT = "followedAt"
        private const val DOCUMENT_ID = "documentId"
        private const val FIELD_ID = "id"
    }

    /**
     * The profiles come back in query order and are not reordered to match userIds. Callers must
     * pass a non-empty list, which handleFollowersResult and handleFollowingsResult check before
     * calling.
     */
    private suspend fun getFollowersByIds(userIds: List<String>): List<Follower> {
        val profiles = firestore.collection(COLLECTION_USERS)
            .whereIn(FIELD_ID, userIds)
            .get()
            .await()
            .toObjects(Profile::class.java)

        val userId = datastore.getUserId() ?: ""
        return profiles.map {
            // This costs one document read per profile, run one after another. A page of 10
            // therefore needs one query plus 10 reads. The result says whether the stored user is
            // listed among this profile's followers.
            val isFollowed = getIsFollowedByUser(it.id, userId)
            FollowerMapper.mapFromProfile(it, userId, isFollowed)
        }
    }

    /**
     * Example with loadingSize 10: a call with isNext false returns the 10 newest entries, and the
     * 10th becomes the cursor. A call with isNext true then returns up to the next 10 after it. If
     * only 3 remain, the 3rd becomes the cursor.
     */
    private suspend fun getFollowersByPage(loadingSize: Long, isNext: Boolean, userId: String): QuerySnapshot {
        val lastDoc = if (isNext) lastFollowersDoc else null
        // When isNext is true but no cursor is set yet, this falls through to the first-page
        // query.
        val followerResult = if (lastDoc != null) {
            firestore.collection(COLLECTION_FOLLOWERS).document(userId).collection(COLLECTION_USERS)
                .orderBy(FIELD_FOLLOWED_AT, Query.Direction.DESCENDING)
                .startAfter(lastDoc)
                .limit(loadingSize)
                .get()
                .await()
        } else {
            firestore.collection(COLLECTION_FOLLOWERS).document(userId).collection(COLLECTION_USERS)
                .orderBy(FIELD_FOLLOWED_AT, Query.Direction.DESCENDING)
                .limit(loadingSize)
                .get()
                .await()
        }
        // An empty next page keeps the previous cursor, so paging past the end returns no entries.
        if (!isNext || followerResult.documents.isNotEmpty()) lastFollowersDoc = followerResult.documents.lastOrNull()

        return followerResult
    }

    /**
     * Follows the same paging rules as getFollowersByPage, but on the followings side, with
     * lastFollowingDoc as its own cursor.
     */
    private suspend fun getFollowingsByPage(loadingSize: Long, isNext: Boolean, userId: String): QuerySnapshot {
        val lastDoc = if (isNext) lastFollowingDoc else null
        val followingsResult = if (lastDoc != null) {
            firestore.collection(COLLECTION_FOLLOWING).document(userId).collection(COLLECTION_USERS)
                .orderBy(FIELD_FOLLOWED_AT, Query.Direction.DESCENDING)
                .startAfter(lastDoc)
                .limit(loadingSize)
                .get()
                .await()
        } else {
            firestore.collection(COLLECTION_FOLLOWING).document(userId).collection(COLLECTION_USERS)
                .orderBy(FIELD_FOLLOWED_AT, Query.Direction.DESCENDING)
                .limit(loadingSize)
                .get()
                .await()
        }
        if (!isNext || followingsResult.documents.isNotEmpty()) lastFollowingDoc = followingsResult.documents.lastOrNull()

        return followingsResult
    }

    /**
     * Each entry's document id is the other user's id, as written by followUser. The empty check
     * avoids a whereIn query with an empty list.
     */
    private suspend fun handleFollowersResult(followerResult: QuerySnapshot): List<Follower> {
        if (followerResult.isEmpty) return emptyList()

        val ids = followerResult.documents.map { it.id }
        return getFollowersByIds(ids)
    }

    private suspend fun handleFollowingsResult(followingsResult: QuerySnapshot): List<Follower> {
        if (followingsResult.isEmpty) return emptyList()

        val ids = followingsResult.documents.map { it.id }
        return getFollowersByIds(ids)
    }

    /**
     * userId becomes a follower of userToFollow. One timestamp is shared by both entries, so both
     * lists sort the pair the same way. set overwrites an existing entry, so following again
     * replaces followedAt.
     */
    suspend fun followUser(userId: String, userToFollow: String) {
        val timestamp = Timestamp.now()
        firestore.collection(COLLECTION_FOLLOWERS).document(userToFollow).collection(COLLECTION_USERS).document(userId)
            .set(hashMapOf(FIELD_FOLLOWED_AT to timestamp, DOCUMENT_ID to userId)).await()
        firestore.collection(COLLECTION_FOLLOWING).document(userId).collection(COLLECTION_USERS).document(userToFollow)
            .set(hashMapOf(FIELD_FOLLOWED_AT to timestamp, DOCUMENT_ID to userToFollow)).await()
    }

    suspend fun getFollowers(loadingSize: Long, isNext: Boolean, userId: String): List<Follower> {
        val followerResult = getFollowersByPage(loadingSize, isNext, userId)

        return handleFollowersResult(followerResult)
    }

    /**
     * This is a server-side count aggregation, so no entry documents are downloaded.
     */
    suspend fun getFollowersCount(userId: String): Long {
        val followerResult = firestore.collection(COLLECTION_FOLLOWERS).document(userId).collection(COLLECTION_USERS)
            .count().get(AggregateSource.SERVER).await()
        return followerResult.count
    }

    /**
     * Reads the whole subcollection in one call, without paging.
     */
    suspend fun getFollowersIds(userId: String): List<String> {
        val followerResult = firestore.collection(COLLECTION_FOLLOWERS).document(userId).collection(COLLECTION_USERS).get().await()
        return followerResult.documents.map { it.id }
    }

    suspend fun getFollowings(loadingSize: Long, isNext: Boolean, userId: String): List<Follower> {
        val followingsResult = getFollowingsByPage(loadingSize, isNext, userId)

        return handleFollowingsResult(followingsResult)
    }

    suspend fun getFollowingsCount(userId: String): Long {
        val followingResult = firestore.collection(COLLECTION_FOLLOWING).document(userId).collection(COLLECTION_USERS)
            .count().get(AggregateSource.SERVER).await()
        return followingResult.count
    }

    suspend fun getFollowingsIds(userId: String): List<String> {
        val followingResult = firestore.collection(COLLECTION_FOLLOWING).document(userId).collection(COLLECTION_USERS).get().await()
        return followingResult.documents.map { it.id }
    }

    /**
     * Checks only the followers side: it returns true when followerId has an entry under userId.
     */
    suspend fun getIsFollowedByUser(userId: String, followerId: String): Boolean {
        return firestore.collection(COLLECTION_FOLLOWERS)
            .document(userId)
            .collection(COLLECTION_USERS)
            .document(followerId)
            .get()
            .await()
            .exists()
    }

    /**
     * Each entry is deleted one by one before the parent document. Deleting a Firestore document
     * does not remove its subcollections. The mirror entries under other users' followings are
     * left untouched.
     */
    suspend fun removeAllUserFollowers() {
        val id = datastore.getUserId() ?: throw Exception("User id is null")
        val entries = firestore.collection(COLLECTION_FOLLOWERS).document(id).collection(COLLECTION_USERS).get().await()
        entries.documents.forEach { it.reference.delete().await() }
        firestore.collection(COLLECTION_FOLLOWERS).document(id).delete().await()
    }

    suspend fun removeAllUserFollowings() {
        val id = datastore.getUserId() ?: throw Exception("User id is null")
        val entries = firestore.collection(COLLECTION_FOLLOWING).document(id).collection(COLLECTION_USERS).get().await()
        entries.documents.forEach { it.reference.delete().await() }
        firestore.collection(COLLECTION_FOLLOWING).document(id).delete().await()
    }

    /**
     * Removes the same pair of entries as unfollowUser, seen from the followed user's side:
     * followerId stops following userId.
     */
    suspend fun removeFollower(userId: String, followerId: String) {
        firestore.collection(COLLECTION_FOLLOWERS).document(userId).collection(COLLECTION_USERS).document(followerId).delete().await()
        firestore.collection(COLLECTION_FOLLOWING).document(followerId).collection(COLLECTION_USERS).document(userId).delete().await()
    }

    suspend fun unfollowUser(userId: String, followingId: String) {
        firestore.collection(COLLECTION_FOLLOWING).document(userId).collection(COLLECTION_USERS).document(followingId).delete().await()
        firestore.collection(COLLECTION_FOLLOWERS).document(followingId).collection(COLLECTION_USERS).document(userId).delete().await()
    }
}
