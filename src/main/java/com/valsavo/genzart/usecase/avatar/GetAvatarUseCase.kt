/*
 * Builds the UI model for one post by id. It reads the post from the local Room table when a row
 * exists and otherwise from Firebase, then looks up the filter name by code and maps the post with
 * the current user id. Every exception, including a missing user id, ends as Result.Failure and is
 * not thrown.
 */
package com.valsavo.genzart.usecase.avatar

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.firebase.AvatarFirebaseRepository
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.repository.room.model.PostDb
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import javax.inject.Inject

class GetAvatarUseCase @Inject constructor(
    private val dao: PostDao,
    private val postMapper: PostMapper,
    private val dataStore: AppPreferencesDatastoreService,
    private val imageFilterDao: ImageFilterDao,
    private val postFirebaseRepository: AvatarFirebaseRepository
) {

    suspend fun get(postId: String): Result {
        return try {
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User not found")

            // Prefer the locally stored post, otherwise fetch it from Firebase
            val dbPost: PostDb? = dao.getPostById(postId)
            return if (dbPost != null) {
                // A code with no matching filter gives a null name, which is passed to the mapper
                // unchanged.
                val filterName: String? = imageFilterDao.getNameByCode(dbPost.filterCode)
                Result.Success(postMapper.mapToUi(dbPost, userId, filterName))
            } else {
                // Only reached when no local row exists, and the fetched post is not written to
                // the database here.
                val post: Post = postFirebaseRepository.getAvatarById(postId)
                val filterName: String? = imageFilterDao.getNameByCode(post.filterCode)
                Result.Success(postMapper.mapToUi(post, userId, filterName))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Failure(exception = e)
        }
    }

    sealed class Result {
        class Success(val post: PostUiModel) : Result()

        class Failure(val exception: Exception) : Result()
    }
}
