/*
 * Asks a backend endpoint for the playable video URL of a story. The endpoint address is read from
 * preferences and called through PostApi with the story id and stored user id, then awaited with
 * Retrofit's awaitResponse. A non-success status, a missing body or a missing videoUrl all become
 * Result.Failure carrying only message text.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.dto.post.story.RequestVideoUriDto
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import javax.inject.Inject
import retrofit2.awaitResponse

class GetStoryVideoUseCase @Inject constructor(
    private val postApi: PostApi,
    private val dataStore: AppPreferencesDatastoreService,
) {
    suspend fun get(params: Params): Result {
        return try {
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User is missing")
            val storyVideoUrl = dataStore.getGetStoryVideoUrl()

            val requestDto = RequestVideoUriDto(
                storyId = params.postId,
                userId = userId,
            )

            val response = postApi.getVideoUrl(storyVideoUrl, requestDto).awaitResponse()
            // The error body text becomes the exception message; if it is null, the Failure
            // message ends up as an empty string.
            if (!response.isSuccessful) throw IllegalStateException(response.errorBody()?.string())

            val video = response.body()?.videoUrl ?: throw IllegalStateException("Video url is missing")
            Result.Success(video)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only the message survives; a null message is turned into an empty string.
            Result.Failure(e.message.orEmpty())
        }

    }

    /**
     * postId is sent to the server as storyId.
     */
    data class Params(
        val postId: String,
    )

    sealed class Result {
        class Success(val videoUrl: String) : Result()
        data class Failure(val message: String) : Result()
    }
}
