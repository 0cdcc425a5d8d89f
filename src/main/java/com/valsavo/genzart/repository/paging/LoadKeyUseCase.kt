/*
 * Picks a paging key from the load type: refresh gives Success(false), and prepend always ends
 * pagination.
 */
package com.valsavo.genzart.repository.paging

import androidx.paging.LoadType
import javax.inject.Inject

class LoadKeyUseCase @Inject constructor() {

    fun fetchKey(params: Params): FetchKeyState = when (params.loadType) {
        LoadType.REFRESH -> FetchKeyState.Success(false)
        LoadType.PREPEND -> FetchKeyState.EndPagination
        LoadType.APPEND -> checkAppendKey(params.pagesSize)
    }

    /**
     * Append continues with key true only when at least one page exists, so pagesSize 3 gives
     * Success(true) and pagesSize 0 or less ends pagination.
     */
    private fun checkAppendKey(pagesSize: Int): FetchKeyState =
        if (pagesSize > 0) FetchKeyState.Success(true) else FetchKeyState.EndPagination

    data class Params(val loadType: LoadType, val pagesSize: Int)
}
