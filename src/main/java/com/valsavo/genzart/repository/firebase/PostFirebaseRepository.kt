/*
 * Reads and writes post and story documents that share the Post model but live in two Firestore
 * collections, imagePosts and stories. Each method suspends until its Firestore task finishes and
 * rethrows the task's failure. Delete, update and flag writes each run in a one-step transaction
 * on a reference from getStoryRef or getPostRef. Flags are kept as an array of user ids. The
 * prompt and frame lists are written with a plain set that touches only the one named field.
 */
package com.valsavo.genzart.repository.firebase

import com.valsavo.genzart.model.Post
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class PostFirebaseRepository @Inject constructor(private val firestore: FirebaseFirestore) {

    /**
     * Matches on the userUuid field only and applies no ordering. It returns an empty list when no
     * document matches.
     */
    suspend fun getUserPosts(userId: String): List<Post> =
        firestore
            .collection(COLLECTION_IMAGE_POSTS)
            .whereEqualTo("userUuid", userId)
            .get()
            .await()
            .toObjects(Post::class.java)

    suspend fun getUserStories(userId: String): List<Post> =
        firestore
            .collection(COLLECTION_STORIES)
            .whereEqualTo("userUuid", userId)
            .get()
            .await()
            .toObjects(Post::class.java)

    suspend fun deleteStory(id: String) {
        // Firestore treats deleting a document that does not exist as success, so an unknown id
        // does not throw.
        firestore.runTransaction { t -> t.delete(getStoryRef(id)) }.await()
    }

    suspend fun deletePost(id: String) {
        firestore.runTransaction { t -> t.delete(getPostRef(id)) }.await()
    }

    suspend fun updateStory(story: Post) {
        // Merge overwrites the fields that story carries and keeps the other stored fields. It
        // creates the document at story.postId if none exists.
        firestore
            .runTransaction { t -> t.set(getStoryRef(story.postId), story, SetOptions.merge()) }
            .await()
    }

    suspend fun updatePost(post: Post) {
        firestore
            .runTransaction { t -> t.set(getPostRef(post.postId), post, SetOptions.merge()) }
            .await()
    }

    suspend fun flagPost(
        postId: String,
        userId: String,
    ) {
        // A transactional update fails if the post does not exist. arrayUnion adds userId only
        // when it is absent, so flagging twice leaves one entry.
        firestore
            .runTransaction { t ->
                t.update(getPostRef(postId), PROPERTY_FLAGS, FieldValue.arrayUnion(userId))
            }
            .await()
    }

    suspend fun flagStory(
        storyId: String,
        userId: String,
    ) {
        firestore
            .runTransaction { t ->
                t.update(
                    getStoryRef(storyId),
                    PROPERTY_FLAGS,
                    FieldValue.arrayUnion(userId),
                )
            }
            .await()
    }

    suspend fun getStoryById(id: String): Post {
        // toObject gives null when no document has this id.
        val story =
            firestore
                .collection(COLLECTION_STORIES)
                .document(id)
                .get()
                .await()
                .toObject(Post::class.java)
        // A missing story surfaces as an IllegalStateException that names the id.
        checkNotNull(story) { "Post is missing [id=$id]" }
        return story
    }

    suspend fun getPostById(id: String): Post {
        val post =
            firestore
                .collection(COLLECTION_IMAGE_POSTS)
                .document(id)
                .get()
                .await()
                .toObject(Post::class.java)
        checkNotNull(post) { "Post is missing [id=$id]" }
        return post
    }

    suspend fun setStoryPromptsForStory(
        id: String,
        storyPrompts: List<String>,
    ) {
        val document =
            firestore
                .collection(COLLECTION_STORIES)
                .document(id)
        val map = mapOf(PROPERTY_STORY_PROMPTS to storyPrompts)
        // mergeFields replaces only storyPrompts, setting the whole list and not appending to it.
        // Other fields are kept, and the document is created if missing.
        document.set(map, SetOptions.mergeFields(PROPERTY_STORY_PROMPTS)).await()
    }

    suspend fun setStoryFramesForStory(
        id: String,
        storyFrames: List<String>,
    ) {
        val document =
            firestore
                .collection(COLLECTION_STORIES)
                .document(id)
        val map = mapOf(PROPERTY_STORY_FRAMES to storyFrames)
        // Like the prompts write, this swaps the whole storyFrames list and leaves every other
        // field alone.
        document.set(map, SetOptions.mergeFields(PROPERTY_STORY_FRAMES)).await()
    }

    /**
     * Both reference builders only point at a path and do no I/O. The transactional methods above
     * use them.
     */
    fun getStoryRef(id: String): DocumentReference = firestore.collection(COLLECTION_STORIES).document(id)

    fun getPostRef(id: String): DocumentReference = firestore.collection(COLLECTION_IMAGE_POSTS).document(id)

    companion object {
        private const val COLLECTION_STORIES = "stories"
        private const val PROPERTY_STORY_PROMPTS = "storyPrompts"
        private const val PROPERTY_STORY_FRAMES = "storyFrames"
        private const val PROPERTY_FLAGS = "flags"
        private const val COLLECTION_IMAGE_POSTS: String = "imagePosts"
    }
}
