/*
 * Runs one portrait generation. onStart sets Loading, starts the ticker and launches the use case
 * in viewModelScope. A failure result maps to a failure UI state. A success syncs the avatar, then
 * collects the session service and hands each post to handleAvatarGeneration. The first non-null
 * post saves local data, sets preference flags, bumps the rate-app counter, publishes a Portrait
 * success and raises needToPopFromStack. It then throws CancellationException to end the
 * collection. clearNeedToPopFromStack resets the flag afterwards.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.generation

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.avatar.AvatarSessionService
import com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.usecase.avatar.GenerateAvatarPortraitUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarPortraitGenerationViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val timeTickerService: TimeTickerService,
    private val generateAvatarPortraitUseCase: GenerateAvatarPortraitUseCase,
    private val avatarSessionService: AvatarSessionService,
    private val rateAppService: RateAppService,
    private val datastoreService: AppPreferencesDatastoreService,
    eventLoggingHelper: EventLoggingHelper,
) : GenerationViewModel(
    eventLoggingHelper,
    insetsService,
    timeTickerService
) {

    /**
     * Starts false and stays true after a success until cleared. A StateFlow skips equal values,
     * so resetting to false is what lets a later success emit true again.
     */
    private val _needToPopFromStack = MutableStateFlow(false)
    val needToPopFromStack: StateFlow<Boolean> = _needToPopFromStack.asStateFlow()

    private fun generateAvatar(
        width: Int,
        height: Int,
        prompt: String,
        filterCode: Int,
        referenceImageId: String
    ) {
        val params = GenerateAvatarPortraitUseCase.Params(
            width = width,
            height = height,
            referenceImageId = referenceImageId,
            prompt = prompt,
            filterCode = filterCode
        )
        // Each call launches its own coroutine tied to the ViewModel's lifetime, so clearing the
        // ViewModel cancels a pending generation or collection.
        viewModelScope.launch {
            val result = generateAvatarPortraitUseCase.generate(params)
            when (result) {
                is GenerateAvatarPortraitUseCase.Result.Failure.Other -> {
                    // Passes the use case's message straight into the UI failure state.
                    _uiState.postValue(GenerationUiState.Failure.Other(result.message))
                }

                is GenerateAvatarPortraitUseCase.Result.Failure.SubscriptionRequired -> {
                    // This state has a matching paywall action in this screen's directions.
                    _uiState.postValue(GenerationUiState.Failure.SubscriptionRequired)
                }

                is GenerateAvatarPortraitUseCase.Result.Success -> {
                    // syncAvatar is called in the same coroutine before collect starts, with the
                    // id returned by the use case.
                    avatarSessionService.syncAvatar(result.avatarId)
                    // This collection has no end of its own. It stops only when
                    // handleAvatarGeneration throws or the scope is cancelled.
                    avatarSessionService.collect { handleAvatarGeneration(it) }
                }
            }
        }
    }

    /**
     * A null post returns early without throwing, so collection continues until a non-null post
     * arrives.
     */
    internal suspend fun handleAvatarGeneration(post: Post?) {
        post ?: return
        Log.i("AvatarPortrait", "handleAvatarGeneration: $post")
        avatarSessionService.updateLocalData(post)
        datastoreService.setGeneratedImage(true)
        rateAppService.upGeneratedImages()
        // The success state carries the post's own id, width and height, not the width and height
        // requested in onStart.
        _uiState.value = GenerationUiState.Success.Avatar.Portrait(post.postId, post.width, post.height)
        _needToPopFromStack.value = true
        // Stops the avatar session collection once the portrait is ready
        throw CancellationException()
    }

    fun clearNeedToPopFromStack() {
        _needToPopFromStack.value = false
    }

    fun onClearState() {
        // Puts the state back to Loading, so a previous success or failure is no longer shown to
        // observers.
        _uiState.postValue(GenerationUiState.Loading)
    }

    fun onStart(
        referenceImageId: String,
        filterId: Int,
        width: Int,
        height: Int,
        prompt: String
    ) {
        // Loading is set synchronously before the coroutine launches, so observers do not see a
        // result from an earlier run. Note that filterId is forwarded as filterCode.
        _uiState.value = GenerationUiState.Loading
        timeTickerService.start()
        generateAvatar(
            width = width,
            height = height,
            prompt = prompt,
            filterCode = filterId,
            referenceImageId = referenceImageId
        )
    }
}
