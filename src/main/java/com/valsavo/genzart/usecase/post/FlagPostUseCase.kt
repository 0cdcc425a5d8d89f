/*
 * Flags a post or story for the signed-in user remotely, then removes it from the local database
 * and the post service. Every Exception becomes a failed Result.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService
import javax.inject.Inject

class FlagPostUseCase @Inject constructor(
    private val repository: PostFirebaseRepository,
    private val postDao: PostDao,
    private val postService: PostService,
    private val datastore: AppPreferencesDatastoreService,
) {
    suspend fun flag(id: String, isStory: Boolean): Result<Unit> {
        return try {
            val userId = datastore.getUserId() ?: throw Exception("User id is null")
            // isStory only chooses the remote call; local removal is the same for both kinds.
            if (isStory) {
                repository.flagStory(id, userId)
            } else {
                repository.flagPost(id, userId)
            }
            // remove the flagged post locally
            postDao.deleteById(id)
            postService.delete(id)
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
