/*
 * Starts a post generation for the stored user and reports the outcome as a Result instead of
 * throwing. generate reads the user id, makes a new post id, looks up the chosen filter and then
 * asks the reference image service for image data. If there is image data, it sends an image-based
 * request that names the parent image; otherwise it sends a prompt-only request. Success carries
 * the post id and a premium flag. A subscription exception maps to SubscriptionRequired, and any
 * other exception maps to Other with its message.
 */
package com.valsavo.genzart.usecase.post

import android.util.Log
import com.valsavo.genzart.network.dto.post.generation.GenerateImageDto
import com.valsavo.genzart.network.dto.post.generation.GenerationImageByImageDto
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.exceptions.SubscriptionRequiredException
import com.valsavo.genzart.service.post.PostReferenceImageService
import com.valsavo.genzart.service.post.PostService
import java.util.UUID
import javax.inject.Inject

class GeneratePostUseCase @Inject constructor(
    private val postService: PostService,
    private val dataStore: AppPreferencesDatastoreService,
    private val imageFilterDao: ImageFilterDao,
    private val referenceImageService: PostReferenceImageService,
) {

    /**
     * filterId is only a lookup key for ImageFilterDao; the requests carry the stored filter's
     * code instead.
     */
    data class Params(val width: Int, val height: Int, val filterId: String, val prompt: String)

    sealed class Result {
        /**
         * postId is the id generated here and sent in the request, so it is known before any
         * server reply.
         */
        data class Success(val postId: String, val isPremiumFeature: Boolean) : Result()
        sealed class Failure : Result() {
            object SubscriptionRequired : Failure()
            data class Other(val message: String) : Failure()
        }
    }

    private suspend fun generatePost(postId: String, userId: String, filterCode: Int, params: Params) {
        val dto = GenerateImageDto(
            id = postId,
            userId = userId,
            prompt = params.prompt,
            height = params.height,
            width = params.width,
            filterCode = filterCode,
        )
        postService.generate(dto)
    }

    /**
     * The reference image's strength becomes the request's similarity, and its id and url identify
     * the parent image.
     */
    private suspend fun generatePostByImage(
        postId: String,
        userId: String,
        filterCode: Int,
        params: Params,
        imageData: PostReferenceImageService.ImageData,
    ) {
        val dto = GenerationImageByImageDto(
            id = postId,
            userId = userId,
            prompt = params.prompt,
            similarity = imageData.strength,
            parentImageId = imageData.id,
            parentImageUrl = imageData.url,
            height = params.height,
            width = params.width,
            filterCode = filterCode,
        )
        postService.generateByImage(dto)
    }

    suspend fun generate(params: Params): Result {
        return try {
            // error throws IllegalStateException, which the general handler below turns into
            // Other("User is missing").
            val userId = dataStore.getUserId() ?: error("User is missing")
            // A random UUID in upper case, such as "3F2504E0-4F89-11D3-9A0C-0305E82C3301".
            val postId = UUID.randomUUID().toString().uppercase()
            val filter = imageFilterDao.getById(params.filterId) ?: error("Filter is missing")
            val imageData = referenceImageService.fetchImageData()
            if (imageData != null) {
                generatePostByImage(postId, userId, filter.code, params, imageData)
            } else {
                generatePost(postId, userId, filter.code, params)
            }

            // Generating from a reference image always counts as a premium feature
            val isPremiumFeature = imageData != null || filter.isPremium

            Result.Success(postId, isPremiumFeature)
        } catch (e: SubscriptionRequiredException) {
            // This handler sits before the general Exception one, so the subscription case gets
            // its own result.
            Log.i("GeneratePostUseCase", "generate: SubscriptionRequiredException")
            Result.Failure.SubscriptionRequired
        } catch (e: Exception) {
            Log.i("GeneratePostUseCase", "generate: $e")
            e.printStackTrace()
            // A null exception message becomes an empty string.
            Result.Failure.Other(e.message ?: "")
        }
    }
}
