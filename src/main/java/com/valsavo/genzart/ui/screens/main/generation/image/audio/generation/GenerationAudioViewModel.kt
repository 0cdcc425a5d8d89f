/*
 * Adds audio to a post and publishes the outcome through the inherited _uiState. onStart sets
 * Loading, starts the shared time ticker, then launches the audio use case in viewModelScope. The
 * isRealtime flag chooses between a Story and an Image success state. A failed result becomes
 * Failure.Other carrying the use case's message.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.generation

import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState.Failure
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState.Loading
import com.valsavo.genzart.usecase.post.GenerateAudioUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class GenerationAudioViewModel @Inject constructor(
    private val timeTickerService: TimeTickerService,
    insetsService: WindowInsetsService,
    private val generateAudioUseCase: GenerateAudioUseCase,
    eventLoggingHelper: EventLoggingHelper
): GenerationViewModel(
    eventLoggingHelper,
    insetsService,
    timeTickerService
) {

    /**
     * Tracks the in-flight generation, so that a repeated onStart replaces the earlier request
     * instead of letting two coroutines both write _uiState.
     */
    private var generationJob: Job? = null

    fun onStart(
        prompt: String,
        postId: String,
        imageUrl: String,
        isMusic: Boolean,
        width: Int,
        height: Int,
        isRealtime: Boolean
    ) {
        // Loading is published before the coroutine starts, so the screen shows progress for the
        // whole time the suspend call is waiting.
        _uiState.value = Loading
        timeTickerService.start()
        generateAudio(
            prompt = prompt,
            postId = postId,
            imageUrl = imageUrl,
            width = width,
            height = height,
            isMusic = isMusic,
            isRealtime = isRealtime
        )
    }

    private fun generateAudio(
        prompt: String,
        postId: String,
        imageUrl: String,
        width: Int,
        height: Int,
        isMusic: Boolean,
        isRealtime: Boolean,
    ) {
        // Cancelling before relaunching keeps a stale result from an earlier call from overwriting
        // the state of the newest one.
        generationJob?.cancel()
        generationJob = viewModelScope.launch {
            // Width, height and imageUrl are not sent to the use case; they are held only to build
            // the success state afterwards.
            val result = generateAudioUseCase.generate(
                GenerateAudioUseCase.Params(
                    postId = postId,
                    prompt = prompt,
                    isMusic = isMusic,
                    isRealtime = isRealtime
                )
            )

            // For example, isRealtime = true gives Story.AudioGenerated with only postId and the
            // size. False gives Image.AudioGenerated, which also carries imageUrl and prompt for
            // the next screen.
            when (result) {
                is GenerateAudioUseCase.Result.Success ->
                    if (isRealtime) {
                        _uiState.value = GenerationUiState.Success.Story.AudioGenerated(
                            postId = postId,
                            width = width,
                            height = height,
                        )
                    } else {
                        _uiState.value = GenerationUiState.Success.Image.AudioGenerated(
                            imageUrl = imageUrl,
                            postId = postId,
                            width = width,
                            height = height,
                            prompt = prompt
                        )
                    }
                is GenerateAudioUseCase.Result.Failure -> _uiState.value = Failure.Other(result.message)
            }
        }
    }
}
