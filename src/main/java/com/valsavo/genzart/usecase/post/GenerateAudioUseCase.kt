/*
 * Requests audio generation for an existing post or story, then re-fetches that item from Firebase
 * and spreads it to local storage and other services. generate reads the user id and sends a
 * GenerateAudioDto whose audio id is a fresh uppercase UUID. It then loads the story or post, maps
 * it to a database entity, saves it, updates home data and attaches the item's connected audio
 * URL. Any exception, including a missing user, becomes a Failure carrying the exception message.
 */
package com.valsavo.genzart.usecase.post

import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.network.dto.post.generation.GenerateAudioDto
import com.valsavo.genzart.repository.firebase.PostFirebaseRepository
import com.valsavo.genzart.repository.room.dao.PostDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.post.PostService
import java.util.UUID
import javax.inject.Inject

class GenerateAudioUseCase @Inject constructor(
    private val postDao: PostDao,
    private val postService: PostService,
    private val postMapper: PostMapper,
    private val postFirebaseRepository: PostFirebaseRepository,
    private val dataStore: AppPreferencesDatastoreService
) {

    companion object {
        private const val AUDIO_TYPE_MUSIC = "music"
        private const val AUDIO_TYPE_SOUND = "sound"
        private const val POST_TYPE_IMAGE = "image"
        private const val POST_TYPE_STORY = "story"
    }

    suspend fun generate(params: Params): Result {
        return try {
            val userId = dataStore.getUserId()
            // A null user id skips every call and throws, so the result is Failure("User is
            // missing").
            userId?.let {
                // This uppercase random UUID is sent as the audioId of the request.
                val transactionId = UUID.randomUUID()
                    .toString()
                    .uppercase()

                val postId = params.postId
                val prompt = params.prompt
                val audioType =
                    if (params.isMusic) AUDIO_TYPE_MUSIC else AUDIO_TYPE_SOUND
                // The same isRealtime flag also picks the story or post lookup below, so the two
                // always agree.
                val postType = if (params.isRealtime) POST_TYPE_STORY else POST_TYPE_IMAGE

                val generateAudioDto = GenerateAudioDto(
                    audioId = transactionId,
                    postId = postId,
                    userId = userId,
                    audioType = audioType,
                    prompt = prompt,
                    postType = postType
                )

                postService.generateAudio(generateAudioDto)

                // The item is read only after generateAudio returns, so its mapped
                // connectedAudioUrl is what gets attached.
                val audioUrlRaw =
                    if (params.isRealtime)
                        postFirebaseRepository.getStoryById(params.postId)
                    else
                        postFirebaseRepository.getPostById(params.postId)
                val post = postMapper.mapToDb(audioUrlRaw)
                postDao.save(post)
                postService.updateHomeData(post)
                postService.addAudioToGeneratedPost(post.postId, post.connectedAudioUrl)
            } ?: throw IllegalStateException("User is missing")

            Result.Success
        } catch (e: Exception) {
            e.printStackTrace()
            // A null exception message gives a Failure with an empty string.
            Result.Failure(e.message.orEmpty())
        }
    }

    data class Params(
        val postId: String,
        val prompt: String,
        val isMusic: Boolean,
        val isRealtime: Boolean = false
    )

    sealed class Result {
        object Success : Result()
        data class Failure(val message: String) : Result()
    }
}
