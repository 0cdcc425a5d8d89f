/*
 * Mirrors the user's liked images from the remote repository into the local Room post table, for
 * Paging. The user id is read from preferences on every load and must be present. A refresh swaps
 * the user's cached liked images for a fresh batch. An append adds the following batch. Prepend
 * returns at once without a network call.
 */
package com.valsavo.genzart.repository.paging

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.AlbumFirebaseRepository
import com.valsavo.genzart.repository.room.AppDatabase
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.repository.room.model.PostDb
import com.valsavo.genzart.service.AppPreferencesDatastoreService

class LikedImagesRemoteMediator(
    private val repository: AlbumFirebaseRepository,
    private val appDatabase: AppDatabase,
    private val dataStore: AppPreferencesDatastoreService,
    private val postMapper: PostMapper,
) : RemoteMediator<Int, PostDb>() {

    private val postDao: PostDao = appDatabase.postDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, PostDb>): MediatorResult {
        return try {
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing")

            // A refresh passes false to getLikedImages and an append passes true. Prepend exits
            // here with end of pagination reached.
            val loadMode = when (loadType) {
                LoadType.REFRESH -> false
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    // No last item means nothing has loaded yet, so there is nothing to append
                    // after.
                    if (state.lastItemOrNull() == null) return MediatorResult.Success(true)
                    true
                }
            }

            val likedImages = repository.getLikedImages(loadMode, userId)

            // The clear and the save share one transaction, so a failed save leaves the previous
            // liked images in place.
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    postDao.deleteLikedImages(userId)
                }
                postDao.saveAll(likedImages.map { postMapper.mapToDb(it) })
            }

            // Pagination ends when a batch comes back empty. A batch of 3 images keeps paging
            // open, while 0 images closes it.
            MediatorResult.Success(likedImages.isEmpty())
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
