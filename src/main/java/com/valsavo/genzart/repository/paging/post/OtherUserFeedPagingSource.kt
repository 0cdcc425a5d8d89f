/*
 * Pages through another user's posts from a backend endpoint whose URL is read from the datastore
 * on each load. Each load sends the visiting and visited user ids with a zero-based page number
 * and maps the returned PostDto list to Post models. It asks for page plus one next, until a page
 * comes back empty or null. Loading only goes forward, because every returned page has a null
 * prevKey.
 */
package com.valsavo.genzart.repository.paging.post

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.dto.post.GetUserPostsDto
import com.valsavo.genzart.network.dto.post.PostDto
import com.valsavo.genzart.service.AppPreferencesDatastoreService

import retrofit2.awaitResponse

class OtherUserFeedPagingSource(
    private val postApi: PostApi,
    private val visitingUserId: String,
    private val visitedUserId: String,
    private val postMapper: PostMapper,
    private val datastoreService: AppPreferencesDatastoreService,
) : PagingSource<Int, Post>() {

    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own number from its neighbouring keys: for example, a
            // null prevKey and a nextKey of 3 give 2.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        return try {
            val getUserPostsFeedPage = params.key ?: 0
            val getUserPostsDto = GetUserPostsDto(visitingUserId, visitedUserId, getUserPostsFeedPage)
            val getUserPostsCallUrl = datastoreService.getGetUserPostsUrl()
            val response = postApi.getUserPosts(getUserPostsCallUrl, getUserPostsDto).awaitResponse()
            if (response.isSuccessful) {
                val posts: List<PostDto>? = response.body()
                val postsPage = posts.orEmpty().map { postMapper.mapToModel(it) }
                val nextKey = if (posts.isNullOrEmpty()) {
                    null
                } else {
                    getUserPostsFeedPage + 1
                }
                LoadResult.Page(postsPage, null, nextKey)
            } else {
                val errorBody = response.errorBody()
                // A non-successful response becomes an error carrying the error body text, which
                // may be null.
                LoadResult.Error(IllegalStateException(errorBody?.string()))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
