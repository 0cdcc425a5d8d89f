/*
 * Toggles the current user's id in an avatar's likes list, then writes the changed avatar to the
 * remote repository, the local post table and the home data, in that order. Any exception,
 * including a missing user id, is printed and returned as a failed Result, and the later writes
 * are skipped.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService
import javax.inject.Inject

class LikeAvatarUseCase @Inject constructor(
    private val repository: AvatarFirebaseRepository,
    private val dataStore: AppPreferencesDatastoreService,
    private val dao: PostDao,
    private val mapper: PostMapper,
    private val postService: PostService,
) {

    suspend fun switch(postId: String, isLike: Boolean): Result<Unit> {
        return try {
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing")
            var post = repository.getAvatarById(postId)
            // True removes every copy of the current user's id; false appends one. A null likes
            // list stays null on removal and is treated as empty on append.
            post = if (isLike) {
                post.copy(likes = post.likes?.filter { it != userId })
            } else {
                post.copy(likes = post.likes.orEmpty().toMutableList().also { it.add(userId) })
            }
            // If this remote write throws, the local table and the home data keep the old likes.
            repository.updateAvatar(post)
            // Mapped once, so the local row and the home data receive the same object.
            val dbPost = mapper.mapToDb(post)
            dao.update(dbPost)
            postService.updateHomeData(dbPost)
            Result.success(Unit)

        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }
}
