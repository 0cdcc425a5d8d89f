/*
 * Toggles the current user's id in the likes of a post or a story, then mirrors the result into
 * the local post table and the home data. The isStory flag picks both the remote read and the
 * remote write. Writes run remote first, then local. An exception at any step, including a missing
 * user id, is printed and returned as a failed Result, and the remaining steps are skipped.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService
import javax.inject.Inject

class LikePostUseCase @Inject constructor(
    private val repository: PostFirebaseRepository,
    private val dataStore: AppPreferencesDatastoreService,
    private val dao: PostDao,
    private val mapper: PostMapper,
    private val postService: PostService,
) {

    suspend fun switch(postId: String, isLike: Boolean, isStory: Boolean): Result<Unit> {
        return try {
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing")
            var post = if (isStory) repository.getStoryById(postId)
            else repository.getPostById(postId)

            post =
                if (isLike) {
                    // True drops every copy of the user's id; false appends it. Null likes remain
                    // null when unliking and start a new list when liking.
                    post.copy(likes = post.likes?.filter { it != userId })
                } else {
                    post.copy(likes = post.likes.orEmpty().toMutableList().also { it.add(userId) })
                }
            // This uses the same isStory flag as the fetch, so a story read through getStoryById
            // is written back through updateStory.
            if (isStory) repository.updateStory(post)
            else repository.updatePost(post)
            // Stories and posts both go through the same mapper and the same local post table.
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
