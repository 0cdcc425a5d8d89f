/*
 * Fetches one page of feed posts for the stored user from a remote API, caches them in the local
 * post table and returns them as UI models labelled with the matching image filter's name. `load`
 * is the only entry point: it reads the user id and filters, then `getAll` builds the request URL
 * and awaits the HTTP response. Any exception is printed and swallowed, so callers get an empty
 * list and cannot tell a failure from an empty page.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.dto.post.PostDto
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import javax.inject.Inject
import retrofit2.awaitResponse

class LoadPostsUseCase @Inject constructor(
    private val dataStore: AppPreferencesDatastoreService,
    private val imageFilterDao: ImageFilterDao,
    private val mapper: PostMapper,
    private val api: PostApi,
    private val dao: PostDao
) {

    private suspend fun getAll(userId: String, page: Int): List<PostDto> {
        val url = prepareUrlForGetAllPosts(userId, page)
        val response = api.getAll(url).awaitResponse()
        if (!response.isSuccessful) throw IllegalStateException("Response is failed: ${response.message()}")
        // A successful response with no body counts as an empty page rather than an error.
        return response.body() ?: emptyList()
    }

    /**
     * For example, user id "42" and page 3 give the stored feed URL followed by "/u=42&pageNum=3".
     */
    private suspend fun prepareUrlForGetAllPosts(userId: String, page: Int) = buildString {
        append(dataStore.getFeedUrl())
        append("/")
        append("u=$userId")
        append("&")
        append("pageNum=$page")
    }

    suspend fun load(page: Int): List<PostUiModel> {
        try {
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing")
            val filters = imageFilterDao.getAll()
            val postsFromApi = getAll(userId, page)

            // Posts are cached before UI mapping, so a mapping failure still leaves this page
            // saved.
            dao.saveAll(postsFromApi.map { mapper.mapToDbOnlyApi(it) })

            return postsFromApi.map {
                // A post whose filter code matches no stored filter gets a null filter name.
                val filter = filters.firstOrNull { filter -> filter.code == it.filterCode }
                mapper.mapToUi(input = it, userId = userId, filterName = filter?.name)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }
}
