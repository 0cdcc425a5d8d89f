/*
 * Sends a realtime image-generation request for the stored user and turns the outcome into a
 * Success or Failure value instead of throwing. generate reads the user id from the preferences
 * store, combines it with the caller's Params into a request object and passes it to the post
 * service. Any exception other than coroutine cancellation becomes a Failure that carries its
 * message.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.network.dto.post.generation.RealtimeImageGenerationDto
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService
import java.util.concurrent.CancellationException
import javax.inject.Inject

class GenerateRealtimeImageUseCase @Inject constructor(
    private val postService: PostService,
    private val dataStore: AppPreferencesDatastoreService
) {

    suspend fun generate(params: Params): Result {
        return try {
            // If no user id is stored, nothing is sent, and the IllegalStateException is caught
            // below, giving Failure("User is missing").
            dataStore.getUserId()?.let {
                val dto = RealtimeImageGenerationDto(
                    postId = params.postId,
                    userId = it,
                    prompt = params.prompt,
                    height = params.height,
                    width = params.width,
                    filterCode = params.filterId,
                    callNumber = params.callNumber,
                    seed = params.seed
                )
                postService.generateRealtimeImage(dto)
            } ?: throw IllegalStateException("User is missing")
            Result.Success
        } catch (e: Exception) {
            e.printStackTrace()
            // Cancellation is rethrown so the calling coroutine stops instead of the cancellation
            // being reported as an ordinary failure.
            if (e is CancellationException) throw e
            // An exception without a message yields a Failure with an empty string.
            Result.Failure(e.message ?: "")
        }
    }

    data class Params(
        val postId: String,
        val prompt: String,
        val callNumber: Int,
        val height: Int,
        val width: Int,
        val filterId: Int,
        val seed: Long
    )

    sealed class Result {
        object Success : GenerateRealtimeImageUseCase.Result()
        data class Failure(val message: String) : GenerateRealtimeImageUseCase.Result()
    }
}
