package com.valsavo.genzart.service.post

/**
 * Service for another profile's posts
 *
 * @property lastPage Current page of posts
 */
class OtherProfilePostsService {

    companion object {
        private const val PAGE_START = 1
    }

    /**
     * Paging starts at 1, not 0.
     */
    private var lastPage = PAGE_START
}
