/*
 * Runs an image upscale for one post and reports it through the generation UI state inherited from
 * GenerationViewModel. start sets Loading and starts the ticker, then fetches the upscale task in
 * a coroutine. It then either publishes a failure, or pays coins and publishes an upscaled-image
 * success.
 */
package com.valsavo.genzart.ui.screens.main.upscale

import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.usecase.post.UpscalePostImageUseCase
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UpscaleViewModel @Inject constructor(
    private val upscalePostImageUseCase: UpscalePostImageUseCase,
    private val coinsPayUseCase: CoinsPayUseCase,
    insetsService: WindowInsetsService,
    private val timeTickerService: TimeTickerService,
    eventLoggingHelper: EventLoggingHelper
) : GenerationViewModel(eventLoggingHelper, insetsService, timeTickerService) {

    /**
     * Binds the ticker to this view model's scope at construction, so it is set up before start
     * calls timeTickerService.start().
     */
    init {
        timeTickerService.init(viewModelScope)
    }

    fun start(postId: String) {
        _uiState.value = GenerationUiState.Loading
        timeTickerService.start()
        viewModelScope.launch {
            val task = upscalePostImageUseCase.fetch(postId)
            // Null and empty results both fail: null gives null != true, and "" gives false !=
            // true.
            if (task?.isNotEmpty() != true) {
                _uiState.value = GenerationUiState.Failure.Other("Upscale failed")
                return@launch
            }
            // Coins are charged only once a non-empty task has come back, so a failed fetch costs
            // nothing.
            coinsPayUseCase(CoinsPayUseCase.Action.UPSCALING_IMAGE)
            _uiState.value =
                GenerationUiState.Success.Image.ImageUpscaled(
                    imageUrl = "",
                    postId = postId
                )
        }
    }
}
