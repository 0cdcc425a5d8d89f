package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.post.PostService
import com.google.firebase.storage.FirebaseStorage
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class RemovePostUseCase @Inject constructor(
    private val repository: PostFirebaseRepository,
    private val postDao: PostDao,
    private val postService: PostService,
    private val firebaseStorage: FirebaseStorage
) {

    /**
     * Deletion failures are logged and swallowed, so one missing file never stops removal of the
     * rest.
     */
    private suspend fun removeResourceFromStorage(url: String?) {
        // Null, empty and whitespace-only URLs are skipped without touching Storage.
        if (url.isNullOrBlank()) return
        try {
            // Storage references are resolved from gs:// URLs, not public https ones
            val fileUrl = url.replace("https://storage.googleapis.com/", "gs://")
            firebaseStorage.getReferenceFromUrl(fileUrl)
                .delete()
                .await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Files are deleted one after another, each waiting for the previous one to finish.
     */
    private suspend fun removeResourcesFromStorage(urlList: List<String>) = urlList.forEach {
        removeResourceFromStorage(it)
    }

    /**
     * Removes a post, or a story when isStory is set: its files in Storage first, then its record,
     * the local row and the entry in the post service. An exception in a later step leaves earlier
     * deletions done and returns a failure.
     */
    suspend fun remove(postId: String, isStory: Boolean = false) = try {
        // If this lookup throws, nothing has been deleted yet and a failure is returned.
        val post = if (isStory) repository.getStoryById(postId) else repository.getPostById(postId)
        removeResourceFromStorage(post.imageUrl)
        removeResourceFromStorage(post.highResImageUrl)
        removeResourcesFromStorage(post.imageUrlList.orEmpty())
        removeResourcesFromStorage(post.audioUrlList.orEmpty())
        removeResourceFromStorage(post.connectedAudioUrl)
        // The record is deleted even when some of its files could not be, since those failures
        // were swallowed above.
        if (isStory) repository.deleteStory(postId) else repository.deletePost(postId)
        postDao.deleteById(postId)
        postService.delete(postId)
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }
}
