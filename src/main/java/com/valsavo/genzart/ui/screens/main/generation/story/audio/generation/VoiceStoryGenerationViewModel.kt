/*
 * Runs a voice-to-story generation: start uploads a recorded audio file under a fresh uppercase
 * UUID and, if the upload succeeds, asks the story use case to generate from the returned URL with
 * the same id and a random seed. Progress goes through the inherited _uiState, which is set to
 * Loading first and then to either a RealtimeAudioStoryGenerated success or Failure.Other carrying
 * the exception message. A separate needToPopFromStack flag turns true after success and stays
 * true until the screen calls onClearPopFromStack. The time ticker is initialised on
 * viewModelScope at construction and started again on each start call.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio.generation

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.GenerationViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.usecase.audio.UploadAudioUseCase
import com.valsavo.genzart.usecase.post.GenerateStoryByVoiceUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import java.util.UUID
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VoiceStoryGenerationViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val timeTickerService: TimeTickerService,
    private val uploadAudioUseCase: UploadAudioUseCase,
    private val generateStoryByVoiceUseCase: GenerateStoryByVoiceUseCase,
    eventLoggingHelper: EventLoggingHelper,
) : GenerationViewModel(eventLoggingHelper, insetsService, timeTickerService) {

    /**
     * Set only after a successful generation, and never reset here, so the screen must call
     * onClearPopFromStack or later observers still see true.
     */
    private val _needToPopFromStack = MutableStateFlow(false)
    val needToPopFromStack = _needToPopFromStack.asStateFlow()

    init {
        timeTickerService.init(viewModelScope)
    }

    fun onClearPopFromStack() {
        _needToPopFromStack.value = false
    }

    fun onClearState() {
        _uiState.postValue(GenerationUiState.Loading)
    }

    fun start(filePath: String, filterId: Int, width: Int, height: Int) {
        viewModelScope.launch {
            timeTickerService.start()
            _uiState.value = GenerationUiState.Loading

            // The same id names both the uploaded audio and the generated post, so the two use
            // cases refer to one record.
            val generationId = UUID.randomUUID().toString().uppercase()
            // Seed in the unsigned 32-bit range [0, 2^32)
            val seed = Random.nextLong(0x100000000L)

            val uploadAudioUseCaseResult = uploadAudioUseCase.upload(
                params = UploadAudioUseCase.Params(
                    audioPath = filePath,
                    postId = generationId
                )
            )

            // A failed upload skips generation entirely, and the exception branch below replaces
            // Loading with a failure.
            if (uploadAudioUseCaseResult.isSuccess) {
                val audioUrl = uploadAudioUseCaseResult.getOrThrow()
                generateVoiceStory(
                    audioUrl = audioUrl,
                    filterId = filterId,
                    width = width,
                    height = height,
                    postId = generationId,
                    seed = seed
                )
            }
            // A null exception message becomes an empty string through orEmpty.
            uploadAudioUseCaseResult.exceptionOrNull()?.also { throwable ->
                _uiState.value = GenerationUiState.Failure.Other(message = throwable.message.orEmpty())
            }
        }
    }

    private suspend fun generateVoiceStory(
        audioUrl: String,
        filterId: Int,
        width: Int,
        height: Int,
        postId: String,
        seed: Long,
    ) {
        // Suspends inside start's coroutine, so Loading stays in place until this call returns.
        val generateStoryResult = generateStoryByVoiceUseCase.generate(
            params = GenerateStoryByVoiceUseCase.Params(
                postId = postId,
                height = height,
                width = width,
                filterId = filterId,
                audioUrl = audioUrl,
                seed = seed,
            )
        )

        if (generateStoryResult.isSuccess) {
            _uiState.value = GenerationUiState.Success.Story.RealtimeAudioStoryGenerated(
                postId = postId,
                height = height,
                width = width,
            )
            // Written after the success state, so anything reading uiState once this flag is true
            // already sees the result.
            _needToPopFromStack.value = true
        }
        generateStoryResult.exceptionOrNull()?.also { throwable ->
            _uiState.value = GenerationUiState.Failure.Other(message = throwable.message.orEmpty())
        }
    }
}
