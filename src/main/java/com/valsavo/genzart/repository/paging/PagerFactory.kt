/*
 * Builds Paging flows of Post models for one user's album images and liked images. Each pager
 * pages from a Room DAO query while its remote mediator fills the database using the album
 * repository, preferences store and mapper. Every emitted entity is converted to a model by
 * PostMapper.
 */
package com.valsavo.genzart.repository.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.AlbumFirebaseRepository
import com.valsavo.genzart.repository.room.AppDatabase
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PagerFactory @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val albumFirebaseRepository: AlbumFirebaseRepository,
    private val postMapper: PostMapper,
    private val appDatabase: AppDatabase
) {

    /**
     * The factory lambda returns a fresh PagingSource whenever the database invalidates the old
     * one. Each call builds a new Pager and mediator, so callers should keep the returned flow.
     */
    fun getAlbumPager(userId: String): Flow<PagingData<Post>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = { appDatabase.postDao().getAlbumImages(userId) },
        remoteMediator = AlbumImagesRemoteMediator(
            albumFirebaseRepository,
            appDatabase,
            dataStore,
            postMapper
        )
    ).flow.map { pagingData ->
        pagingData.map { postMapper.mapToModel(it) }
    }

    /**
     * Mirrors the album pager, with the liked-images query and mediator.
     */
    fun getLikedPager(userId: String): Flow<PagingData<Post>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = { appDatabase.postDao().getLikedImages(userId) },
        remoteMediator = LikedImagesRemoteMediator(
            albumFirebaseRepository,
            appDatabase,
            dataStore,
            postMapper
        )
    ).flow.map { pagingData ->
        pagingData.map { postMapper.mapToModel(it) }
    }

    companion object {
        /**
         * PagingConfig defaults the first load to three pages, so 60 items.
         */
        private const val PAGE_SIZE = 20
    }

}
