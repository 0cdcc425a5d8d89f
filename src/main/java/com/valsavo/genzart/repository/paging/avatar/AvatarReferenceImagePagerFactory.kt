/*
 * Builds Paging pagers for one profile's avatar reference images. Room supplies the pages through
 * the DAO's paging source, and the injected remote mediator fills that table from the network.
 * Each call creates a new pager, but every pager shares the same mediator instance.
 */
package com.valsavo.genzart.repository.paging.avatar

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.valsavo.genzart.repository.room.dao.AvatarReferenceImageDao
import com.valsavo.genzart.repository.room.model.AvatarReferenceImageDb
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class AvatarReferenceImagePagerFactory @Inject constructor(
    private val referenceImageDao: AvatarReferenceImageDao,
    private val mediator: AvatarReferenceImageRemoteMediator,
) {
    private fun createPagerConfig(): PagingConfig {
        return PagingConfig(pageSize = PAGE_SIZE)
    }

    fun getPager(profileId: String): Pager<Int, AvatarReferenceImageDb> {
        return Pager(
            config = createPagerConfig(),
            remoteMediator = mediator,
            pagingSourceFactory = {
                referenceImageDao.pagingImages(profileId)
            }
        )
    }

    companion object {
        /**
         * The mediator also reads this value: a fetched batch smaller than 3 ends remote
         * pagination, so the page size and end detection stay in step.
         */
        const val LIMIT_LOADING: Long = 3
        private const val PAGE_SIZE = LIMIT_LOADING.toInt()
    }
}
