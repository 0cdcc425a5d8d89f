/*
 * Sends an avatar story request built from the caller's parameters, the stored user id, a new
 * device-made id, a fixed story code and the "avatar_story" content type to AvatarService. It then
 * reports the result as a sealed Result: Success with the id, a dedicated failure for a
 * subscription exception, or Other with the exception's message. The caller needs no exception
 * handling, since every Exception thrown inside generate is caught.
 */
package com.valsavo.genzart.usecase.avatar

import com.valsavo.genzart.network.dto.post.avatar.GenerateAvatarStoryDto
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.avatar.AvatarService
import com.valsavo.genzart.service.exceptions.SubscriptionRequiredException
import java.util.UUID
import javax.inject.Inject

class GenerateAvatarStoryUseCase @Inject constructor(
    private val service: AvatarService,
    private val dataStore: AppPreferencesDatastoreService
)  {

    // region Params and Result

    data class Params(
        val width: Int,
        val height: Int,
        val referenceImageId: String,
        val prompt: String,
        val filterCode: Int
    )

    sealed class Result {
        class Success(val avatarId: String) : Result()
        sealed class Failure: Result() {
            object SubscriptionRequired: Failure()
            /**
             * As a data class, two Other values with the same message are equal.
             */
            data class Other(val message: String): Failure()
        }

    }


    // endregion

    companion object {
        private const val CONTENT_TYPE_STORY = "avatar_story"
    }

    // region usecase logic

    suspend fun generate(params: Params): Result {
        try {
            // The id is created here rather than by the service and comes back in Success.
            val avatarId = UUID.randomUUID().toString().uppercase()
            // A null user id becomes Failure.Other("User is missing") through the catch-all below.
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User is missing")

            val generateDto = GenerateAvatarStoryDto(
                avatarId = avatarId,
                referenceImageId = params.referenceImageId,
                userId = userId,
                prompt = params.prompt,
                filterCode = params.filterCode,
                storyCode = 1,
                height = params.height,
                width = params.width,
                contentType = CONTENT_TYPE_STORY
            )

            // If this call throws, Success is never returned.
            service.generateAvatarStory(generateDto)

            return Result.Success(avatarId)
        } catch (e: SubscriptionRequiredException) {
            // Listed before the Exception catch so this subclass is matched first.
            return Result.Failure.SubscriptionRequired
        } catch (e: Exception) {
            return Result.Failure.Other(e.message ?: "Unknown error")
        }
    }

    // endregion
}
