/*
 * Builds FollowersPager instances that are each tied to one user. The pager's initial-request flag
 * is turned into the repository's isNext argument. The two methods differ only in which repository
 * query they run, getFollowers or getFollowings. Each request asks for PAGE_SIZE, which is 20
 * items.
 */
package com.valsavo.genzart.repository.paging.followers

import com.valsavo.genzart.model.profile.Follower
import com.valsavo.genzart.repository.firebase.FollowersFirebaseRepository
import javax.inject.Inject

class PagerFactory @Inject constructor(
    private val repository: FollowersFirebaseRepository
) {

    fun getFollowersPager(
        userId: String,
        onPageLoaded: (List<Follower>) -> Unit,
        onLoadingStateChanged: (Boolean) -> Unit,
        onError: (java.lang.Exception) -> Unit
    ): FollowersPager {
        // The lambda captures userId, so the pager stays bound to the user it was made for.
        // isInitial true becomes isNext false, which means the first call, and any call after
        // reset, asks for the first page.
        val req: suspend (Boolean) -> List<Follower> = { isInitial: Boolean ->
            repository.getFollowers(
                loadingSize = FollowersPager.PAGE_SIZE,
                isNext = !isInitial,
                userId = userId
            )
        }

        return FollowersPager(
            onPageLoaded = onPageLoaded,
            onLoadingStateChanged = onLoadingStateChanged,
            onError = onError,
            onRequest = req
        )
    }

    fun getFollowingsPager(
        userId: String,
        onPageLoaded: (List<Follower>) -> Unit,
        onLoadingStateChanged: (Boolean) -> Unit,
        onError: (java.lang.Exception) -> Unit
    ): FollowersPager {
        // This uses the same isInitial to isNext mapping as the followers request, but runs
        // getFollowings instead.
        val req: suspend (Boolean) -> List<Follower> = { isInitial: Boolean ->
            repository.getFollowings(
                loadingSize = FollowersPager.PAGE_SIZE,
                isNext = !isInitial,
                userId = userId
            )
        }

        return FollowersPager(
            onPageLoaded = onPageLoaded,
            onLoadingStateChanged = onLoadingStateChanged,
            onError = onError,
            onRequest = req
        )
    }


}
