/*
 * Sends avatar-generation and avatar-story requests to endpoints whose URLs are read from the
 * preferences datastore. Each call suspends until the response arrives and returns nothing on
 * success. An HTTP 402 becomes SubscriptionRequiredException. Any other failure becomes an
 * IllegalStateException carrying the error body text, which may be null.
 */
package com.valsavo.genzart.service.avatar

import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.dto.post.avatar.GenerateAvatarDto
import com.valsavo.genzart.network.dto.post.avatar.GenerateAvatarStoryDto
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.exceptions.SubscriptionRequiredException
import javax.inject.Inject
import retrofit2.awaitResponse

class AvatarService @Inject constructor(
    private val api: PostApi,
    private val dataStore: AppPreferencesDatastoreService,
) {

    suspend fun generateAvatar(data: GenerateAvatarDto) {
        val url = dataStore.getGenerateAvatarUrl()
        api.generateAvatar(url, data).awaitResponse().run {
            if (!isSuccessful) {
                // 402 is checked before the generic throw; otherwise it would surface as an
                // IllegalStateException.
                if (code() == 402) {
                    throw SubscriptionRequiredException()
                }
                throw IllegalStateException(errorBody()?.string())
            }
        }
    }

    suspend fun generateAvatarStory(data: GenerateAvatarStoryDto) {
        // Uses the same error handling as generateAvatar, with the story URL and DTO.
        val url = dataStore.getGenerateAvatarStoryUrl()
        api.generateAvatarStory(url, data).awaitResponse().run {
            if (!isSuccessful) {
                if (code() == 402) {
                    throw SubscriptionRequiredException()
                }
                throw IllegalStateException(errorBody()?.string())
            }
        }
    }
}
