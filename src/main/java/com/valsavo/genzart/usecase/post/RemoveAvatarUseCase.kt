/*
 * Deletes an avatar post in this order: its image and audio files in Firebase Storage, the remote
 * avatar record, the local database row and the post service entry. Each storage deletion catches
 * its own errors, so a file that cannot be deleted does not stop the rest. An exception in any
 * later step skips the remaining steps and is returned as `Result.failure`.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.post.PostService
import com.google.firebase.storage.FirebaseStorage
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class RemoveAvatarUseCase @Inject constructor(
    private val repository: AvatarFirebaseRepository,
    private val postDao: PostDao,
    private val postService: PostService,
    private val firebaseStorage: FirebaseStorage
) {

    private suspend fun removeResourceFromStorage(url: String) {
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

    private suspend fun removeResourcesFromStorage(urlList: List<String>) = urlList.forEach {
        removeResourceFromStorage(it)
    }

    suspend fun remove(id: String) = try {
        // The record is loaded first because its file URLs are needed before it is deleted.
        val post = repository.getAvatarById(id)
        removeResourcesFromStorage(post.avatarImageUrls.orEmpty())
        removeResourceFromStorage(post.connectedAudioUrl)
        repository.deleteAvatar(id)
        postDao.deleteById(id)
        postService.delete(id)
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }
}
