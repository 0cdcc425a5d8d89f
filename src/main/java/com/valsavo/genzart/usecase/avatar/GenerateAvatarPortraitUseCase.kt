/*
 * Builds an avatar generation request from the caller's size, reference image, prompt and filter,
 * adds the stored user id and a new id made on the device, and passes it to AvatarService. The
 * outcome is folded into a sealed Result, so callers branch on types rather than catching
 * exceptions. Success returns that device-made id, which lets the caller refer to the avatar
 * without reading anything back from the service.
 */
package com.valsavo.genzart.usecase.avatar

import com.valsavo.genzart.network.dto.post.avatar.GenerateAvatarDto
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.avatar.AvatarService
import com.valsavo.genzart.service.exceptions.SubscriptionRequiredException
import java.util.UUID
import javax.inject.Inject

class GenerateAvatarPortraitUseCase @Inject constructor(
    private val service: AvatarService,
    private val dataStore: AppPreferencesDatastoreService
) {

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
            class Other(val message: String): Failure()
        }

    }


    // endregion

    companion object {
        private const val CONTENT_TYPE_PORTRAIT = "avatar"
    }

    // region usecase logic

    suspend fun generate(params: Params): Result {
        try {
            // Random UUID in uppercase, e.g. "3F2A9C1E-…"; it is both sent in the DTO and returned
            // in Success.
            val avatarId = UUID.randomUUID().toString().uppercase()
            // A missing user id is thrown here and turned into Failure.Other("User is missing") by
            // the general catch below.
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User is missing")

            val generateDto = GenerateAvatarDto(
                avatarId = avatarId,
                referenceImageId = params.referenceImageId,
                userId = userId,
                prompt = params.prompt,
                filterCode = params.filterCode,
                height = params.height,
                width = params.width
            )

            service.generateAvatar(generateDto)

            return Result.Success(avatarId)
        } catch (e: SubscriptionRequiredException) {
            // This catch must stay before the Exception catch, or subscription errors would be
            // reported as Other.
            return Result.Failure.SubscriptionRequired
        } catch (e: Exception) {
            // An exception with a null message becomes "Unknown error".
            return Result.Failure.Other(e.message ?: "Unknown error")
        }
    }

    // endregion
}
