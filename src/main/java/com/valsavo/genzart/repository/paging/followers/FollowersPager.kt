/*
 * Loads followers page by page through callbacks supplied by the caller. loadNextPage asks
 * onRequest for a page and tells it whether this is the first request. It passes the result to
 * onPageLoaded and reports loading before and after the request. A failed request goes to onError
 * and is still followed by an empty page, so listeners always get a result.
 */
package com.valsavo.genzart.repository.paging.followers

import com.valsavo.genzart.model.profile.Follower

class FollowersPager(
    val onPageLoaded: (List<Follower>) -> Unit,
    val onLoadingStateChanged: (loading: Boolean) -> Unit,
    val onRequest: suspend (Boolean) -> List<Follower>,
    val onError: (Exception) -> Unit,
) {

    private var isMakingRequest = false
    private var isInitialRequest = true

    suspend fun loadNextPage() {
        // Calls made while an earlier request has not yet returned are dropped.
        if (isMakingRequest) return
        try {
            onLoadingStateChanged(true)
            isMakingRequest = true
            val followers = onRequest(isInitialRequest)
            isMakingRequest = false

            onPageLoaded(followers)
            onLoadingStateChanged(false)
            // This flag is cleared only after a success, so a failed first request is retried as
            // an initial request.
            isInitialRequest = false
        } catch (e: Exception) {
            onError(e)
            isMakingRequest = false

            onPageLoaded(emptyList())
            onLoadingStateChanged(false)
        }
    }

    fun reset() {
        // The next loadNextPage asks onRequest for the first page again; a request already in
        // progress is not affected.
        isInitialRequest = true
    }

    companion object {
        const val PAGE_SIZE = 20L
    }

}
