/*
 * Loads one post for display as a PostUiModel. It reads the local Room cache first and asks the
 * remote Firebase repository only when no cached row exists. Both paths look up the filter's
 * display name by code and pass it, with the stored user id, to PostMapper. Any exception,
 * including a missing user id, is caught and returned as Result.Failure instead of being thrown.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import javax.inject.Inject

class GetPostUseCase @Inject constructor(
    private val dao: PostDao,
    private val postMapper: PostMapper,
    private val dataStore: AppPreferencesDatastoreService,
    private val imageFilterDao: ImageFilterDao,
    private val postFirebaseRepository: PostFirebaseRepository,
) {
    suspend fun execute(postId: String): Result = try {
        // The user id is checked before any lookup, so a signed-out state fails without touching
        // the database or the network.
        val userId = dataStore.getUserId() ?: throw IllegalStateException("User not found")
        val db = dao.getPostById(postId)

        // Prefer the locally cached post, fall back to the remote one
        if (db != null) {
            val filterName = imageFilterDao.getNameByCode(db.filterCode)
            Result.Success(
                post = postMapper.mapToUi(
                    input = db,
                    userId = userId,
                    filterName = filterName,
                )
            )
        } else {
            // No cached row: any exception from this remote fetch ends in Result.Failure through
            // the catch below.
            val post = postFirebaseRepository.getPostById(postId)
            val filterName = imageFilterDao.getNameByCode(post.filterCode)
            Result.Success(
                post = postMapper.mapToUi(
                    input = post,
                    userId = userId,
                    filterName = filterName,
                )
            )
        }


    } catch (e: Exception) {
        e.printStackTrace()
        Result.Failure(e)
    }

    /**
     * Failure keeps the whole exception, so callers can check its type, unlike the message-only
     * failure of the story video use case.
     */
    sealed class Result {
        class Success(val post: PostUiModel) : Result()
        class Failure(val exception: Exception) : Result()
    }
}
