/*
 * Builds Paging pagers for one profile's reference images. Pages are read from a Room paging
 * source while the remote mediator fills the database.
 */
package com.valsavo.genzart.repository.paging.image

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.valsavo.genzart.repository.room.dao.ReferenceImageDao
import com.valsavo.genzart.repository.room.model.ReferenceImageDb
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class ReferenceImagePagerFactory @Inject constructor(
    private val referenceImageDao: ReferenceImageDao,
    private val mediator: ReferenceImageRemoteMediator
) {

    private fun createPagerConfig() = PagingConfig(
        pageSize = PAGE_SIZE
    )


    /**
     * The factory lambda creates a new paging source, filtered by profileId, each time the pager
     * needs one. Every pager made by this factory shares the one injected mediator.
     */
    fun getPager(profileId: String): Pager<Int, ReferenceImageDb> {
        return Pager(
            config = createPagerConfig(),
            remoteMediator = mediator,
            pagingSourceFactory = {
                referenceImageDao.pagingImages(profileId)
            }
        )
    }

    companion object {
        const val LIMIT_LOADING = 3L
        /**
         * PAGE_SIZE is LIMIT_LOADING converted to Int, so PagingConfig pages hold 3 items, the
         * same number as the public limit.
         */
        private const val PAGE_SIZE = LIMIT_LOADING.toInt()
    }
}
