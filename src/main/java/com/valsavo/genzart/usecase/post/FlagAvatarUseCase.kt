/*
 * Flags an avatar item for the signed-in user on the remote repository, then deletes it from the
 * local database and the post service. Any Exception is returned as a failed Result rather than
 * thrown.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService
import javax.inject.Inject

class FlagAvatarUseCase @Inject constructor(
    private val repository: AvatarFirebaseRepository,
    private val postDao: PostDao,
    private val postService: PostService,
    private val datastore: AppPreferencesDatastoreService,
) {
    suspend fun flag(id: String): Result<Unit> {
        return try {
            // A missing user id stops the call before any remote or local change.
            val userId = datastore.getUserId() ?: throw Exception("User id is null")
            repository.flagPost(id, userId)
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
