/*
 * Runs one image generation for a screen. onStart resets the post session and local images, starts
 * the ticker, then launches a request that ends either in a Failure state or in listening to the
 * post session. Each post that arrives is saved locally and becomes a Success state holding a
 * local path, or the remote URL if saving fails. _uiState comes from GenerationViewModel, which
 * also receives the ticker, and generateImage cancels any earlier job so that only the latest run
 * updates the state.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation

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
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GenerationImageViewModel
@Inject
constructor(
    insetsService: WindowInsetsService,
    private val generatePostUseCase: GeneratePostUseCase,
    private val postSessionService: PostSessionService,
    private val timeTickerService: TimeTickerService,
    private val rateAppService: RateAppService,
    private val dataStore: AppPreferencesDatastoreService,
    private val saveLocalPostImageUseCase: SaveLocalPostImageUseCase,
    private val clearLocalImagesUseCase: ClearLocalImagesUseCase,
    private val coinsPayUseCase: CoinsPayUseCase
) : GenerationViewModel(
        insetsService, timeTickerService
    ) {
    // Holds the running generation so that a new onStart can cancel it before launching another.
    private var generationJob: Job? = null

    init {
        // Binds the ticker to viewModelScope once per view model; onStart and the failure branch
        // then only start or cancel it.
        timeTickerService.init(viewModelScope)
    }
    fun onStart(context: Context, prompt: String, height: Int, width: Int, filterId: String) {
        // Loading is set synchronously before anything is cleared, so the previous result is not
        // shown while a new run begins.
        _uiState.value = GenerationUiState.Loading

        postSessionService.clear()
        clearLocalImagesUseCase.clear()
        timeTickerService.start()

        // The application context is passed because the launched coroutine outlives this call and
        // should not hold the caller's Context.
        generateImage(context.applicationContext, prompt, height, width, filterId)
    }

    fun onClearState() {
        _uiState.postValue(GenerationUiState.Loading)
    }

    private fun generateImage(context: Context, prompt: String, height: Int, width: Int, filterId: String) {
        generationJob?.cancel()
        generationJob = viewModelScope.launch {
            val model = GeneratePostUseCase.Params(
                width = width,
                height = height,
                filterId = filterId,
                prompt = prompt
            )

            when (val result = generatePostUseCase.generate(model)) {
                is GeneratePostUseCase.Result.Success -> {
                    // Premium generations are paid for with coins
                    if (result.isPremiumFeature) {
                        coinsPayUseCase(CoinsPayUseCase.Action.GENERATION_POST)
                    }

                    postSessionService.syncPost(result.postId)
                    // Each post the session hands to this callback is handled separately; a null
                    // post is ignored in handlePostGeneration.
                    postSessionService.collect { post ->
                        handlePostGeneration(context, post)
                    }
                }

                is GeneratePostUseCase.Result.Failure -> {
                    // Stops the ticker on failure, while the success path leaves it running until
                    // a post arrives.
                    timeTickerService.cancel()
                    _uiState.value = GenerationUiState.Failure(result.message)
                }
            }
        }
    }

    private fun handlePostGeneration(context: Context, post: Post?) {
        viewModelScope.launch {
            // A null post means there is nothing to show yet, so the state stays Loading.
            if (post == null) return@launch

            postSessionService.updateLocalData()
            dataStore.setGeneratedImage(true)

            // Falls back to the remote URL when saving fails, so Success always carries an image
            // reference.
            val localImage = when (val localImage = saveLocalPostImageUseCase.save(context, post.postId, post.imageUrl)) {
                is SaveLocalPostImageUseCase.Result.Success -> localImage.path
                else -> post.imageUrl
            }

            rateAppService.upGeneratedImages()
            // Success is set only after local data, the datastore flag and the rate-app counter
            // are updated.
            _uiState.value = GenerationUiState.Success(localImage)
        }
    }
}
