/*
 * Fills the local post table with the signed-in user's album images from the Firebase-backed
 * repository for a Pager. load reads the user id from the preferences store. On refresh it clears
 * the repository's three stored last-document fields, then fetches a batch and writes it inside
 * one Room transaction. Prepend is never loaded, and any exception in the process becomes
 * MediatorResult.Error.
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

class AlbumImagesRemoteMediator(
    private val repository: AlbumFirebaseRepository,
    private val appDatabase: AppDatabase,
    private val dataStore: AppPreferencesDatastoreService,
    val postMapper: PostMapper,
) : RemoteMediator<Int, PostDb>() {

    val postDao: PostDao = appDatabase.postDao()
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PostDb>
    ): MediatorResult {
        try {
            // A missing user id throws here and is returned as MediatorResult.Error by the catch
            // below.
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing")
            when (loadType) {
                LoadType.REFRESH -> {
                    repository.lastAlbumStoryDoc = null
                    repository.lastAlbumAvatarDoc = null
                    repository.lastAlbumDoc = null
                }

                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> {
                    // An append with nothing loaded, such as after a refresh that saved no rows,
                    // ends paging.
                    val lastItem = state.lastItemOrNull()
                    if (lastItem == null)
                        return MediatorResult.Success(endOfPaginationReached = true)
                }
            }
            val response = repository.getImagesFromAlbum(userId)
            // Deleting and inserting in one transaction means observers never see the table
            // emptied between the two steps.
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    postDao.deleteAlbumImages(userId)
                }
                val postsWithUserId = response.map { postMapper.mapToDb(it) }
                postDao.saveAll(postsWithUserId)
            }
            // Paging stops only when a fetch returns no images, not when a batch is merely short.
            return MediatorResult.Success(endOfPaginationReached = response.isEmpty())
        } catch (e: Exception) {
            return MediatorResult.Error(e)
        }
    }


}
