/*
 * Fills the Room avatar image table from Firebase as Paging's RemoteMediator. Each load asks
 * LoadKeyUseCase whether to fetch, giving it the load type and the number of loaded pages. It
 * fetches through the paging session and saves the batch to the database. Any failure in the fetch
 * or the save is reported as MediatorResult.Error.
 */
package com.valsavo.genzart.repository.paging.avatar

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.valsavo.genzart.model.reference.ReferenceImage
import com.valsavo.genzart.repository.paging.FetchKeyState
import com.valsavo.genzart.repository.paging.LoadKeyUseCase
import com.valsavo.genzart.repository.room.model.AvatarReferenceImageDb
import com.valsavo.genzart.usecase.post.reference.avatar.SaveAvatarReferenceImageToDatabaseUseCase
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class AvatarReferenceImageRemoteMediator @Inject constructor(
    private val loadKeyUseCase: LoadKeyUseCase,
    private val session: AvatarReferenceImagePagingSession,
    private val saveToDatabaseUseCase: SaveAvatarReferenceImageToDatabaseUseCase
) : RemoteMediator<Int, AvatarReferenceImageDb>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, AvatarReferenceImageDb>
    ): MediatorResult {
        val param = LoadKeyUseCase.Params(loadType, state.pages.size)
        val loadKey = loadKeyUseCase.fetchKey(param)
        // Any key other than Success ends pagination in this direction without a remote fetch.
        if (loadKey !is FetchKeyState.Success) {
            return MediatorResult.Success(true)
        }
        // true continues from the session's cursor; false restarts from the first page.
        val isNext = loadKey.value
        val imagesResult = session.loadImages(isNext)
        if (imagesResult.isFailure)
            return MediatorResult.Error(Exception(imagesResult.exceptionOrNull()))
        return handleSuccessResult(loadType, imagesResult)
    }

    private suspend fun handleSuccessResult(
        loadType: LoadType,
        imagesResult: Result<List<ReferenceImage>>
    ): MediatorResult {
        val images: List<ReferenceImage> =
            if (imagesResult.isFailure) listOf() else imagesResult.getOrThrow()
        // The second argument is true only for REFRESH loads.
        val isSaved = saveToDatabaseUseCase(images, loadType == LoadType.REFRESH)
        return if (isSaved.isSuccess) {
            // A batch shorter than LIMIT_LOADING ends pagination. For example, 2 images give
            // Success(true) and 3 images give Success(false), so another append may follow.
            MediatorResult.Success(images.size < AvatarReferenceImagePagerFactory.LIMIT_LOADING)
        } else {
            MediatorResult.Error(Exception(isSaved.exceptionOrNull()))
        }
    }
}
