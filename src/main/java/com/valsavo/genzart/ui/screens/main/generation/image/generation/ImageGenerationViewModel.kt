/*
 * Runs one image generation and exposes its progress through the inherited `_uiState` and a
 * pop-from-stack flag. `onStart` resets state, starts the ticker and launches `generateImage`. On
 * success, `generateImage` charges coins for premium results, syncs the new post and collects
 * post-session updates. The first non-null post is saved locally, published as `ImageGenerated`,
 * flags the screen to pop, and ends collection by throwing. Either failure result cancels the
 * ticker and publishes a failure state instead.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostSessionService
import com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.usecase.image.ClearLocalImagesUseCase
import com.valsavo.genzart.usecase.image.SaveLocalPostImageUseCase
import com.valsavo.genzart.usecase.post.GeneratePostUseCase
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ImageGenerationViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val generatePostUseCase: GeneratePostUseCase,
    private val postSessionService: PostSessionService,
    private val timeTickerService: TimeTickerService,
    private val rateAppService: RateAppService,
    private val dataStore: AppPreferencesDatastoreService,
    private val saveLocalPostImageUseCase: SaveLocalPostImageUseCase,
    private val clearLocalImagesUseCase: ClearLocalImagesUseCase,
    private val coinsPayUseCase: CoinsPayUseCase,
    eventLoggingHelper: EventLoggingHelper,
) : GenerationViewModel(
    eventLoggingHelper,
    insetsService,
    timeTickerService
) {

    /**
     * Becomes true only after a generated image is published, and stays true until
     * `clearNeedToPopFromStack` resets it.
     */
    private val _needToPopFromStack = MutableStateFlow(false)
    val needToPopFromStack: StateFlow<Boolean> = _needToPopFromStack.asStateFlow()

    init {
        // The ticker is bound to `viewModelScope` here. It is later started by `onStart` and
        // cancelled on failure.
        timeTickerService.init(viewModelScope)
    }

    private fun generateImage(
        context: Context,
        prompt: String,
        height: Int,
        width: Int,
        filterId: String,
    ) {
        viewModelScope.launch {
            // The UI state stays `Loading` while this suspending call runs; only the two failure
            // branches change it directly.
            when (val result =
                generatePostUseCase.generate(GeneratePostUseCase.Params(width, height, filterId, prompt))) {
                is GeneratePostUseCase.Result.Success -> {
                    // Coins are charged only when the result is marked premium, and before the
                    // post is synced.
                    if (result.isPremiumFeature)
                        coinsPayUseCase(CoinsPayUseCase.Action.GENERATION_POST)
                    postSessionService.syncPost(id = result.postId)
                    // This call suspends for as long as updates keep arriving.
                    // `handlePostGeneration` skips null posts, so the loop keeps waiting until a
                    // real post is emitted.
                    postSessionService.collect { post -> handlePostGeneration(context, post, filterId) }
                }

                is GeneratePostUseCase.Result.Failure.SubscriptionRequired -> {
                    // No post will arrive on failure, so the ticker is stopped here. The success
                    // path leaves it running.
                    timeTickerService.cancel()
                    _uiState.value = GenerationUiState.Failure.SubscriptionRequired
                }

                is GeneratePostUseCase.Result.Failure.Other -> {
                    timeTickerService.cancel()
                    _uiState.value = GenerationUiState.Failure.Other(result.message)
                }
            }
        }
    }

    private suspend fun handlePostGeneration(context: Context, post: Post?, filterId: String) {
        // A null emission is ignored, which keeps the collection going.
        post ?: return
        postSessionService.updateLocalData()
        dataStore.setGeneratedImage(true)
        // If saving the image locally does not succeed, the remote image URL is shown instead.
        val localPath =
            when (val localImage = saveLocalPostImageUseCase.save(context, post.postId, post.imageUrl)) {
                is SaveLocalPostImageUseCase.Result.Success -> localImage.path
                else -> post.imageUrl
            }
        rateAppService.upGeneratedImages()
        _uiState.value = GenerationUiState.Success.Image.ImageGenerated(
            localPath,
            post.postId,
            post.height,
            post.width,
            post.prompt,
            filterId,
        )
        // Set only after `ImageGenerated` has been assigned, so the success state is already in
        // place when the flag turns true.
        _needToPopFromStack.value = true
        // Stops collecting post updates once the image is ready
        throw CancellationException()
    }

    fun clearNeedToPopFromStack() {
        _needToPopFromStack.value = false
    }

    /**
     * Only resets the state to `Loading`; it does not start a generation or touch the ticker.
     */
    fun onClearState() {
        _uiState.postValue(GenerationUiState.Loading)
    }

    /**
     * The old session post and local images are cleared before the new run starts, so no earlier
     * post can reach the collector.
     */
    fun onStart(context: Context, prompt: String, height: Int, width: Int, filterId: String) {
        _uiState.value = GenerationUiState.Loading
        postSessionService.clear()
        clearLocalImagesUseCase.clear()
        timeTickerService.start()
        generateImage(context, prompt, height, width, filterId)
    }
}
