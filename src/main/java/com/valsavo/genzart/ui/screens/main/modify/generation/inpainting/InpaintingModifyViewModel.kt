/*
 * Runs one inpainting generation. onStart resets the state to Loading, starts the ticker and
 * launches the draw use case in viewModelScope. On success, a second coroutine stores the image
 * locally, counts the generation for the rate-app service, charges coins for a post modification
 * and publishes Success. On failure, the ticker is cancelled and Failure carries the use case's
 * message. The ticker service is bound to viewModelScope in init before onStart can start it.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.inpainting

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.modify.generation.inpainting.model.InpaintingModifyUiState
import com.valsavo.genzart.usecase.image.SaveLocalPostImageUseCase
import com.valsavo.genzart.usecase.post.modify.DrawNewImageUseCase
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InpaintingModifyViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val rateAppService: RateAppService,
    private val timeTickerService: TimeTickerService,
    private val drawNewImageUseCase: DrawNewImageUseCase,
    private val saveLocalPostImageUseCase: SaveLocalPostImageUseCase,
    private val coinsPayUseCase: CoinsPayUseCase,
) : ViewModel() {

    /**
     * This is the service's own mutable flow, not a copy, so a write through this property changes
     * the insets that every other holder of the service sees.
     */
    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets
    val ticker: StateFlow<String> = timeTickerService.getTicker()

    private val _uiState = MutableStateFlow<InpaintingModifyUiState>(InpaintingModifyUiState.Loading)
    val uiState: StateFlow<InpaintingModifyUiState> = _uiState.asStateFlow()

    init {
        timeTickerService.init(viewModelScope)
    }

    /**
     * Only the Success and Failure results are acted on, and the Context is used only for the
     * local save.
     */
    private fun generateImage(context: Context) {
        viewModelScope.launch {
            val result = drawNewImageUseCase()
            if (result is DrawNewImageUseCase.Result.Success) {
                handlePostGeneration(context, result.post, result.imageUrl)
            } else if (result is DrawNewImageUseCase.Result.Failure) {
                timeTickerService.cancel()
                _uiState.postValue(InpaintingModifyUiState.Failure(result.message))
            }
        }
    }

    private fun handlePostGeneration(context: Context, post: Post, imageUrl: String) {
        viewModelScope.launch {
            // If the local save does not succeed, the remote imageUrl is published instead, so
            // Success is still posted with a location.
            val result = saveLocalPostImageUseCase.save(context, post.postId, imageUrl)
            val image = if (result is SaveLocalPostImageUseCase.Result.Success) {
                result.path
            } else {
                imageUrl
            }

            rateAppService.upGeneratedImages()
            coinsPayUseCase(CoinsPayUseCase.Action.MODIFY_POST)

            _uiState.postValue(InpaintingModifyUiState.Success(postId = post.postId, imageUrl = image))
        }
    }

    fun onClearState() = _uiState.postValue(InpaintingModifyUiState.Loading)

    fun onStart(context: Context) {
        // The state is assigned synchronously, so a retry clears an earlier Failure before the new
        // generation is launched.
        _uiState.value = InpaintingModifyUiState.Loading
        timeTickerService.start()
        generateImage(context)
    }
}
