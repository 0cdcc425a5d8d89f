/*
 * Loads reference images page by page into the local database for a Room-backed Pager. load gets a
 * page key from LoadKeyUseCase using the load type and the number of loaded pages, asks the paging
 * session for images with that key, and hands the result to handleSuccessResult.
 * handleSuccessResult saves the images through the database use case and decides whether paging
 * has ended. A failure from either the session or the save becomes MediatorResult.Error.
 */
package com.valsavo.genzart.repository.paging.image

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.repository.paging.FetchKeyState
import com.valsavo.genzart.repository.paging.LoadKeyUseCase
import com.valsavo.genzart.repository.room.model.ReferenceImageDb
import com.valsavo.genzart.usecase.post.reference.SaveReferenceImageToDatabaseUseCase
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class ReferenceImageRemoteMediator @Inject constructor(
    private val loadKeyUseCase: LoadKeyUseCase,
    private val session: ReferenceImagePagingSession,
    private val saveToDatabaseUseCase: SaveReferenceImageToDatabaseUseCase
) : RemoteMediator<Int, ReferenceImageDb>() {

    private suspend fun handleSuccessResult(
        loadType: LoadType,
        result: Result<List<ReferenceImage>>
    ): MediatorResult {
        // A failed result is treated as an empty page, and an empty page ends paging below.
        val images = if (result.isSuccess) result.getOrThrow() else emptyList()
        val isRefresh = loadType == LoadType.REFRESH
        // isRefresh tells the save use case whether this batch comes from a REFRESH load.
        val resultSaveToDb = saveToDatabaseUseCase.invoke(images, isRefresh = isRefresh)
        return if (resultSaveToDb.isSuccess) {
            // Fewer than LIMIT_LOADING images means the last page was short, so paging stops; an
            // empty result also ends it.
            MediatorResult.Success(endOfPaginationReached = images.size < ReferenceImagePagerFactory.LIMIT_LOADING)
        } else {
            MediatorResult.Error(Exception(resultSaveToDb.exceptionOrNull()))
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ReferenceImageDb>
    ): MediatorResult {
        // The key depends on how many pages the PagingState already holds. For example, two loaded
        // pages give Params(loadType, 2).
        val loadKeyParams = LoadKeyUseCase.Params(loadType, state.pages.size)
        val fetchKeyState = loadKeyUseCase.fetchKey(loadKeyParams)
        // Any key state other than Success ends paging quietly instead of reporting an error.
        if (fetchKeyState !is FetchKeyState.Success)
            return MediatorResult.Success(endOfPaginationReached = true)
        val loadKey = fetchKeyState.value
        val apiResult = session.loadImages(loadKey)
        return if (apiResult.isFailure) {
            // The session's failure cause is wrapped in a new Exception.
            MediatorResult.Error(Exception(apiResult.exceptionOrNull()))
        } else {
            handleSuccessResult(loadType, apiResult)
        }
    }

}
