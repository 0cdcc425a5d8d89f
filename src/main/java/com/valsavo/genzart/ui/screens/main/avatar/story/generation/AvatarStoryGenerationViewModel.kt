/*
 * Runs avatar story generation for its screen. onStart sets Loading, starts the shared ticker and
 * launches the use case. On success, coins are charged, the avatar session is synced and then
 * collected until a post arrives, which becomes a Success state and raises the pop flag.
 * Subscription and other failures are mapped to failure states instead.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.generation

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import com.valsavo.genzart.model.Post
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.avatar.AvatarSessionService
import com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.usecase.avatar.GenerateAvatarStoryUseCase
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import com.valsavo.genzart.base.extensions.postValue

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarStoryGenerationViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val timeTickerService: TimeTickerService,
    private val generateAvatarStoryUseCase: GenerateAvatarStoryUseCase,
    private val avatarSessionService: AvatarSessionService,
    private val rateAppService: RateAppService,
    private val datastoreService: AppPreferencesDatastoreService,
    private val coinsPayUseCase: CoinsPayUseCase,
    eventLoggingHelper: EventLoggingHelper,
) : GenerationViewModel(eventLoggingHelper, insetsService, timeTickerService) {

    /**
     * The flag stays true until clearNeedToPopFromStack is called, and a StateFlow hands its
     * current value to each new collector, so the screen should clear it after popping.
     */
    private val _needToPopFromStack: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val needToPopFromStack: StateFlow<Boolean> = _needToPopFromStack.asStateFlow()

    private fun generateAvatar(
        width: Int,
        height: Int,
        prompt: String,
        filterCode: Int,
        referenceImageId: String
    ) {
        // Params takes referenceImageId before prompt and filterCode, unlike this method's own
        // argument order.
        val params = GenerateAvatarStoryUseCase.Params(width, height, referenceImageId, prompt, filterCode)

        viewModelScope.launch {
            val result = generateAvatarStoryUseCase.generate(params)

            when (result) {
                is GenerateAvatarStoryUseCase.Result.Success -> {
                    // Coins are charged only on a successful result, and before the session is
                    // synced.
                    coinsPayUseCase(CoinsPayUseCase.Action.GENERATION_POST)
                    avatarSessionService.syncAvatar(result.avatarId)
                    // collect suspends here, and only the CancellationException thrown by
                    // handleAvatarGeneration ends it, which completes this coroutine as cancelled
                    // rather than as a failure.
                    avatarSessionService.collect(::handleAvatarGeneration)
                }

                is GenerateAvatarStoryUseCase.Result.Failure.SubscriptionRequired -> {
                    _uiState.postValue(GenerationUiState.Failure.SubscriptionRequired)
                }

                is GenerateAvatarStoryUseCase.Result.Failure.Other -> {
                    _uiState.postValue(GenerationUiState.Failure.Other(result.message))
                }
            }
        }
    }

    private suspend fun handleAvatarGeneration(post: Post?) {
        // A null emission returns without throwing, so collection keeps waiting for a real post.
        val avatar = post ?: return

        avatarSessionService.updateLocalData(avatar)
        datastoreService.setGeneratedImage(true)
        rateAppService.upGeneratedImages()

        // The state carries the post id and its size, and the pop flag is set only after the state
        // has been assigned.
        _uiState.value = GenerationUiState.Success.Avatar.Story(avatar.postId, avatar.width, avatar.height)
        _needToPopFromStack.value = true
        // Stops collecting the avatar session once the result is delivered.
        throw CancellationException()
    }

    fun clearNeedToPopFromStack() {
        _needToPopFromStack.value = false
    }

    /**
     * Posts Loading so the screen drops any previous success or failure state.
     */
    fun onClearState() {
        _uiState.postValue(GenerationUiState.Loading)
    }

    fun onStart(
        referenceImageId: String,
        filterId: Int,
        width: Int,
        height: Int,
        prompt: String
    ) {
        // Loading is set synchronously before the launch, so an earlier result is replaced before
        // the new request begins.
        _uiState.value = GenerationUiState.Loading
        timeTickerService.start()
        generateAvatar(width, height, prompt, filterId, referenceImageId)
    }


}
