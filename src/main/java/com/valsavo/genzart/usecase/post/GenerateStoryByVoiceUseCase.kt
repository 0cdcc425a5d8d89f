/*
 * Asks the backend to generate a story from a recorded voice clip, then reloads that story and
 * refreshes the local session copy. generate runs in a fixed order: read the stored user id, send
 * the request through the post service, fetch the story by id from the Firebase repository, sync
 * it, then update local data with the fetched story. Any exception, including a missing user id,
 * comes back as a failed kotlin.Result instead of being thrown.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.network.dto.post.generation.GenerateVoiceStoryDto
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService
import com.valsavo.genzart.service.post.StorySessionService
import javax.inject.Inject
import kotlin.Result

class GenerateStoryByVoiceUseCase @Inject constructor(
    private val postService: PostService,
    private val postSessionService: StorySessionService,
    private val postFirebaseRepository: PostFirebaseRepository,
    private val datastoreService: AppPreferencesDatastoreService
) {

    suspend fun generate(
        params: Params
    ): Result<Unit> {
        return try {
            val userId = datastoreService.getUserId() ?: throw IllegalStateException("User id is missing")
            postService.generateVoiceStory(
                data = GenerateVoiceStoryDto(
                    postId = params.postId,
                    userId = userId,
                    height = params.height,
                    width = params.width,
                    inputVoiceUrl = params.audioUrl,
                    filterCode = params.filterId,
                    seed = params.seed
                )
            )
            // The fetch comes after the generation call returns, so it reads the story once the
            // request has completed.
            val post = postFirebaseRepository.getStoryById(params.postId)
            postSessionService.syncStory(params.postId)
            postSessionService.updateLocalData(post)
            Result.success(Unit)
        } catch (e: Exception) {
            // Because CancellationException is an Exception, cancellation is also caught here and
            // returned as a failure rather than rethrown.
            Result.failure(e)
        }
    }

    /**
     * audioUrl is sent as inputVoiceUrl and filterId as filterCode in the request.
     */
    data class Params(
        val postId: String,
        val height: Int,
        val width: Int,
        val filterId: Int,
        val audioUrl: String,
        val seed: Long
    )
}
