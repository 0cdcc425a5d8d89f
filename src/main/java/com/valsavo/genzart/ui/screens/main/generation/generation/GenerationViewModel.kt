/*
 * Drives an image-generation screen. onStart clears the previous post session and local images,
 * starts the ticker and asks GeneratePostUseCase for a post. On success it may pay coins, syncs
 * the session to the new post id and collects post updates. Each non-null post has its image saved
 * locally and is published as a Success with either the local path or the remote URL. On failure
 * the ticker stops and the message is published. The state starts as Loading, and both
 * onClearState and onStart reset it to Loading.
 */
package com.valsavo.genzart.ui.screens.main.generation.generation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostSessionService
import com.valsavo.genzart.ui.screens.main.generation.generation.model.GenerationUiState
import com.valsavo.genzart.usecase.image.ClearLocalImagesUseCase
import com.valsavo.genzart.usecase.image.SaveLocalPostImageUseCase
import com.valsavo.genzart.usecase.post.GeneratePostUseCase
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GenerationViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val generatePostUseCase: GeneratePostUseCase,
    private val postSessionService: PostSessionService,
    private val timeTickerService: TimeTickerService,
    private val rateAppService: RateAppService,
    private val dataStore: AppPreferencesDatastoreService,
    private val saveLocalPostImageUseCase: SaveLocalPostImageUseCase,
    private val clearLocalImagesUseCase: ClearLocalImagesUseCase,
    private val coinsPayUseCase: CoinsPayUseCase
) : ViewModel() {

    /**
     * Exposes the service's own flow object rather than a copy, so a write through this property
     * reaches every holder of that service.
     */
    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets

    val ticker: StateFlow<String> = timeTickerService.ticker

    private val _uiState = MutableStateFlow<GenerationUiState>(GenerationUiState.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        // Gives the ticker the ViewModel's scope before onStart can call start on it.
        timeTickerService.init(viewModelScope)
    }

    fun onClearState() {
        _uiState.postValue(GenerationUiState.Loading)
    }

    fun onStart(
        context: Context,
        prompt: String,
        height: Int,
        width: Int,
        filterId: String
    ) {
        // Resetting the state and clearing the session and cached images first keeps an earlier
        // run's post or image from being shown for this request.
        _uiState.value = GenerationUiState.Loading
        postSessionService.clear()
        clearLocalImagesUseCase.clear()
        timeTickerService.start()
        // filterId is passed on as the preset id.
        generateImage(
            context = context,
            prompt = prompt,
            height = height,
            width = width,
            presetId = filterId
        )
    }

    private fun generateImage(
        context: Context,
        prompt: String,
        height: Int,
        width: Int,
        presetId: String
    ) {
        viewModelScope.launch {
            // Params takes width before height, which is the reverse of this method's parameter
            // order.
            generatePostUseCase.generate(
                GeneratePostUseCase.Params(
                    width,
                    height,
                    presetId,
                    prompt
                )
            ).let {
                // A result that is neither Success nor Failure leaves the state as Loading and the
                // ticker running.
                if (it is GeneratePostUseCase.Result.Success) {
                    if (it.isPremiumFeature) {
                        coinsPayUseCase(CoinsPayUseCase.Action.GENERATION_POST)
                    }
                    postSessionService.sync(it.postId)
                    // Every post the session delivers goes to handlePostGeneration, which launches
                    // its own coroutine. Several updates can therefore each save an image and
                    // publish a Success.
                    postSessionService.collect { post ->
                        handlePostGeneration(context, post)
                    }
                } else if (it is GeneratePostUseCase.Result.Failure) {
                    timeTickerService.cancel()
                    _uiState.value = GenerationUiState.Failure(it.message)
                }
            }
        }
    }

    private fun handlePostGeneration(context: Context, post: Post?) {
        viewModelScope.launch {
            // A null post is skipped, and the state stays as it was.
            post?.let {
                postSessionService.updateLocalData()
                dataStore.setGeneratedImage(true)
                saveLocalPostImageUseCase.save(
                    context = context,
                    postId = post.postId,
                    url = post.imageUrl
                ).let {
                    // Fall back to the remote URL when the local copy could not be saved
                    val path = if (it is SaveLocalPostImageUseCase.Result.Success) {
                        it.path
                    } else {
                        post.imageUrl
                    }
                    // Each post handled here counts once toward the rate-app tally.
                    rateAppService.upGeneratedImages()
                    _uiState.value = GenerationUiState.Success(path)
                }
            }
        }
    }
}
