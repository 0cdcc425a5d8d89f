/*
 * Fills the Room post table with the signed-in user's liked images from the Firebase album
 * repository, for a pager that reads PostDb rows. load reads the user id from the datastore,
 * resets the repository's three liked-document cursors on refresh, fetches one batch and writes it
 * in a single database transaction. Prepend always reports the end; append stops once the pager
 * holds no rows.
 */
package com.valsavo.genzart.repository.paging.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.firebase.AlbumFirebaseRepository
import com.valsavo.genzart.repository.room.AppDatabase
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.repository.room.model.PostDb
import com.valsavo.genzart.service.AppPreferencesDatastoreService

@OptIn(ExperimentalPagingApi::class)
class LikedImagesRemoteMediator(
    private val repository: AlbumFirebaseRepository,
    private val appDatabase: AppDatabase,
    private val dataStore: AppPreferencesDatastoreService,
    val postMapper: PostMapper,
) : RemoteMediator<Int, PostDb>() {

    val postDao: PostDao = appDatabase.postDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, PostDb>): MediatorResult {
        return try {
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing")
            when (loadType) {
                LoadType.REFRESH -> {
                    // Clearing all three cursors makes getLikedImages start again from its first
                    // batch.
                    repository.lastLikedStoryDoc = null
                    repository.lastLikedDoc = null
                    repository.lastLikedAvatarDoc = null
                }

                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> {
                    state.lastItemOrNull() ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }
            val likedImages = repository.getLikedImages(userId)
            appDatabase.withTransaction {
                // The old liked rows are deleted in the same transaction as the insert, so the
                // table is not seen empty between the delete and the insert.
                if (loadType == LoadType.REFRESH) {
                    postDao.deleteLikedImages(userId)
                }
                postDao.saveAll(likedImages.map { postMapper.mapToDb(it) })
            }
            // An empty batch ends pagination, and any thrown exception becomes
            // MediatorResult.Error, including the one for a missing user id.
            MediatorResult.Success(endOfPaginationReached = likedImages.isEmpty())
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
