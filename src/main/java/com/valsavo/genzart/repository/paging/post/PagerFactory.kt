/*
 * Builds paged streams of Post for three feeds. The album and liked feeds page through the local
 * Room database, with a remote mediator that loads into that database using the album repository;
 * the stored rows are then mapped to Post. The other-user feed pages straight from the network API
 * and has no local cache. Each call builds a new Pager, so separate calls do not share paging
 * state.
 */
package com.valsavo.genzart.repository.paging.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.repository.firebase.AlbumFirebaseRepository
import com.valsavo.genzart.repository.room.AppDatabase
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The opt-in is required because RemoteMediator is experimental Paging API.
 */
@OptIn(ExperimentalPagingApi::class)
class PagerFactory @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val albumFirebaseRepository: AlbumFirebaseRepository,
    private val postMapper: PostMapper,
    private val postApi: PostApi,
    private val appDatabase: AppDatabase,
) {
    fun getAlbumPager(userId: String): Flow<PagingData<Post>> {
        // The source factory is a lambda so that Paging can create a fresh DAO source each time
        // the data is invalidated, for example after the mediator writes new rows.
        return Pager(
            config = PagingConfig(PAGE_SIZE),
            remoteMediator = AlbumImagesRemoteMediator(
                repository = albumFirebaseRepository,
                postMapper = postMapper,
                dataStore = dataStore,
                appDatabase = appDatabase
            ),
            pagingSourceFactory = {
                appDatabase.postDao().getAlbumImages(userId)
            },
        ).flow
            .map { pagingData ->
                pagingData.map { db -> postMapper.mapToModel(db) }
            }
    }

    /**
     * This follows the album pager, but it uses the liked-images mediator and DAO query.
     */
    fun getLikedPager(userId: String): Flow<PagingData<Post>> {
        return Pager(
            config = PagingConfig(PAGE_SIZE),
            remoteMediator = LikedImagesRemoteMediator(
                repository = albumFirebaseRepository,
                postMapper = postMapper,
                dataStore = dataStore,
                appDatabase = appDatabase
            ),
            pagingSourceFactory = {
                appDatabase.postDao().getLikedImages(userId)
            }
        ).flow
            .map { pagingData ->
                pagingData.map { db -> postMapper.mapToModel(db) }
            }
    }

    /**
     * The paging source already emits Post, so no mapping step follows the flow.
     */
    fun getOtherUsersFeedPager(visitingUserId: String, visitedUserId: String): Flow<PagingData<Post>> {
        return Pager(
            config = PagingConfig(PAGE_SIZE),
            pagingSourceFactory = {
                // This must return a PagingSource, not a liveData
                OtherUserFeedPagingSource(postApi, visitingUserId, visitedUserId, postMapper,dataStore)
            },
        ).flow
    }




    companion object {
        /**
         * All three pagers share this size. PagingConfig's default initial load is three pages,
         * which is 60 items here.
         */
        private const val PAGE_SIZE = 20
    }
}
