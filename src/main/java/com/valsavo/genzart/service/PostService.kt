/*
 * Sends post requests through PostApi. Each call first reads its endpoint URL from the preferences
 * datastore, so a changed URL takes effect on the next request. Every method suspends on
 * awaitResponse and throws IllegalStateException when the HTTP response is unsuccessful.
 */
package com.valsavo.genzart.service

import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.dto.GenerateImageDto
import com.valsavo.genzart.network.dto.PostDto
import com.valsavo.genzart.network.dto.UpscaleImageDto
import javax.inject.Inject
import retrofit2.awaitResponse

class PostService @Inject constructor(
    private val api: PostApi,
    private val dataStore: AppPreferencesDatastoreService,
) {

    suspend fun generate(data: GenerateImageDto) {
        val url = dataStore.getGenerateImageUrl()
        val response = api.generate(url, data).awaitResponse()
        if (!response.isSuccessful) {
            // The error body's text becomes the exception message, or null when there is no error
            // body.
            throw IllegalStateException(response.errorBody()?.string())
        }
    }

    suspend fun getAll(userId: String, page: Int): List<PostDto> {
        val url = prepareUrlForGetAllPosts(userId, page)
        val response = api.getAll(url).awaitResponse()
        if (!response.isSuccessful) {
            error("Response is failed: ${response.message()}")
        }
        // A successful response with no body yields an empty list.
        return response.body() ?: emptyList()
    }

    /**
     * For feed URL base, user 7 and page 2, this builds base/u=7&pageNum=2.
     */
    private suspend fun prepareUrlForGetAllPosts(userId: String, page: Int): String {
        val feedUrl = dataStore.getFeedUrl()
        return StringBuilder(feedUrl)
            .append("/u=$userId")
            .append("&pageNum=$page").toString()
    }

    suspend fun upscaleImage(postId: String) {
        val dto = UpscaleImageDto(postId)
        val url = dataStore.getUpscaleImageUrl()
        val response = api.upscaleImage(url, dto).awaitResponse()
        if (!response.isSuccessful) {
            throw IllegalStateException(response.errorBody()?.string())
        }
    }

}
