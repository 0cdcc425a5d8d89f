/*
 * Keeps an in-memory feed of post UI models and sends generation requests to endpoints whose URLs
 * are read from the preferences datastore. Pages come from the load use case and are merged into
 * one state flow, while locally created or changed posts are pushed to the front or patched in
 * place. Subscribers only see posts whose isShow value is true. Image, image-by-image and voice
 * story calls turn a 402 response into SubscriptionRequiredException, and every other failed call
 * throws IllegalStateException with the error body text.
 */
package com.valsavo.genzart.service.post

import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.network.api.PostApi
import com.valsavo.genzart.network.dto.post.UpscaleImageDto
import com.valsavo.genzart.network.dto.post.generation.GenerateAudioDto
import com.valsavo.genzart.network.dto.post.generation.GenerateImageDto
import com.valsavo.genzart.network.dto.post.generation.GenerateVoiceStoryDto
import com.valsavo.genzart.network.dto.post.generation.GenerationImageByImageDto
import com.valsavo.genzart.network.dto.post.generation.RealtimeImageGenerationDto
import com.valsavo.genzart.repository.room.model.PostDb
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.exceptions.SubscriptionRequiredException
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.post.LoadPostsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import retrofit2.awaitResponse

class PostService @Inject constructor(
    private val api: PostApi,
    private val dataStore: AppPreferencesDatastoreService,
    private val loadPostsUseCase: LoadPostsUseCase,
    private val mapper: PostMapper,
) {

    private val _posts = MutableStateFlow<List<PostUiModel>>(emptyList())
    /**
     * The isShow filter runs again on every emission, so hidden posts stay in the backing list and
     * still count in countUpscalingPosts.
     */
    val posts: Flow<List<PostUiModel>> = _posts.map { list -> list.filter { it.isShow.value } }

    /**
     * Highest pager index seen so far; it only grows until refreshAllPosts resets it.
     */
    private var lastPage = PAGE_START

    private suspend fun loadPosts(page: Int) {
        val posts = loadPostsUseCase.load(page)
        // Page zero replaces the whole list, and later pages are appended without removing
        // duplicate ids.
        val newList = if (page == PAGE_START) mutableListOf() else _posts.value.toMutableList()
        newList.addAll(posts)
        _posts.postValue(newList)
    }

    fun addAudioToGeneratedPost(postId: String, audioUrl: String) {
        val updatedList = _posts.value.map { post ->
            if (post.postId == postId) post.copy(connectedAudioUrl = audioUrl)
            else post
        }
        // Sets the value directly, while the other mutators go through postValue.
        _posts.value = updatedList
    }

    fun countUpscalingPosts(): Int {
        // Counts over the unfiltered list, so hidden posts that are upscaling are included.
        return _posts.value.filter { it.isUpscale.value }.size
    }

    fun delete(postId: String) {
        // Emits only when the id is present, so deleting an unknown id changes nothing.
        if (_posts.value.any { it.postId == postId }) _posts.postValue(_posts.value.filter { post -> post.postId != postId })
    }

    suspend fun generate(data: GenerateImageDto) {
        val call = api.generate(dataStore.getGenerateImageUrl(), data)
        val response = call.awaitResponse()
        if (!response.isSuccessful) {
            // A 402 status means payment is needed and is reported separately from other failures.
            if (response.code() == 402) throw SubscriptionRequiredException()
            else throw IllegalStateException(response.errorBody()?.string())
        }
    }

    suspend fun generateAudio(data: GenerateAudioDto) {
        val call = api.generateAudio(dataStore.getGenerateAudioUrl(), data)
        val response = call.awaitResponse()
        if (!response.isSuccessful) throw IllegalStateException(response.errorBody()?.string())
    }

    suspend fun generateByImage(data: GenerationImageByImageDto) {
        val call = api.generateByImage(dataStore.getGenerateImageByImageUrl(), data)
        val response = call.awaitResponse()
        if (!response.isSuccessful) {
            if (response.code() == 402) throw SubscriptionRequiredException()
            else throw IllegalStateException(response.errorBody()?.string())
        }
    }

    suspend fun generateRealtimeImage(data: RealtimeImageGenerationDto) {
        val call = api.realtimeGeneration(dataStore.getRealtimeImageGenerationUrl(), data)
        val response = call.awaitResponse()
        if (!response.isSuccessful) throw IllegalStateException(response.errorBody()?.string())
    }

    suspend fun generateVoiceStory(data: GenerateVoiceStoryDto) {
        val call = api.generateVoiceStory(dataStore.getVoiceToStoryUrl(), data)
        val response = call.awaitResponse()
        if (!response.isSuccessful) {
            if (response.code() == 402) throw SubscriptionRequiredException()
            else throw IllegalStateException(response.errorBody()?.string())
        }
    }

    fun insertGeneratedPost(post: PostUiModel) {
        // The new post goes first, and any older entry with the same id is dropped, so inserting
        // twice leaves one copy.
        val updatedList = mutableListOf(post)
        val wihoutDublication = _posts.value
            .filter { it.postId != post.postId }
        updatedList.addAll(wihoutDublication)
        _posts.postValue(updatedList)
    }

    suspend fun loadNextPosts(pagerPage: Int) {
        if (pagerPage > lastPage) {
            // Recorded before any load, so repeated calls for the same or a lower index do
            // nothing.
            lastPage = pagerPage
            // Example: index 4 gives page 5, which passes both checks and loads (4+6)/10 = 1.
            // Index 9 gives page 10, which is skipped. Index 14 loads page 2. In general, backend
            // page n is requested at pager index 10n-6.
            val page = pagerPage + 1
            // Fetch the next page when the pager reaches the middle of the currently loaded one
            if (page % PAGE_STEP == 0 && page % STEP_LOAD != 0) loadPosts((pagerPage + 6) / STEP_LOAD)
        }
    }

    suspend fun refreshAllPosts() {
        // Reset so that scrolling after a refresh can trigger page loads again.
        lastPage = PAGE_START
        loadPosts(PAGE_START)
    }

    suspend fun updateHomeData(post: PostDb) {
        // A missing user id is passed to the mapper as an empty string.
        val currentUserId = dataStore.getUserId().orEmpty()
        val updateList = _posts.value.map { item ->
            when (item.postId) {
                post.postId -> mapper.transform(item, post, currentUserId)
                else -> item
            }
        }
        _posts.postValue(updateList)
    }

    fun updatePublishedPost(post: PostUiModel) {
        delete(post.postId)
        // Removing and reinserting moves the post to the front of the feed.
        insertGeneratedPost(post)
    }

    suspend fun upscaleImage(postId: String) {
        // Failures here, including 402, always surface as IllegalStateException.
        val call = api.upscaleImage(dataStore.getUpscaleImageUrl(), UpscaleImageDto(postId))
        val response = call.awaitResponse()
        if (!response.isSuccessful) throw IllegalStateException(response.errorBody()?.string())
    }

    companion object {
        private const val PAGE_START = 0
        private const val PAGE_STEP = 5
        private const val STEP_LOAD = 10
    }

}
