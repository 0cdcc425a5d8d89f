/*
 * Holds the audio-creation form and turns a request to generate into a UI state that the screen
 * observes. The prompt text and the music toggle are mutable flows that the UI writes to directly.
 * onGeneration reads both, together with postId, and publishes either EmptyPrompt or a Generation
 * state through a read-only uiState. clearState puts the state back to None. The two logging
 * methods pass their arguments straight to the event logging helper.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.create

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import com.valsavo.genzart.base.extensions.isEmptyOrBlank
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CreateAudioViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    /**
     * Must be assigned before onGeneration is called, because that call reads it first.
     */
    var postId: String? = null

    val insets = insetsService.insets

    val prompt = MutableStateFlow("")

    val isMusic = MutableStateFlow(true)

    private val _uiState = MutableStateFlow<CreateAudioUiState>(CreateAudioUiState.None)
    val uiState: StateFlow<CreateAudioUiState> = _uiState.asStateFlow()

    fun clearState() {
        _uiState.value = CreateAudioUiState.None
    }

    fun onGeneration() {
        // With no postId the call returns without touching uiState, so the screen sees no change
        // at all.
        val id = postId ?: return
        // A prompt of only whitespace, such as "   ", gives EmptyPrompt rather than starting
        // generation.
        if (prompt.value.isEmptyOrBlank()) {
            _uiState.value = CreateAudioUiState.EmptyPrompt
            return
        }
        // Copies the current prompt and toggle values into the state, so later edits to the form
        // do not change a state that has already been published.
        _uiState.value = CreateAudioUiState.Generation(
            postId = id,
            prompt = prompt.value,
            isMusic = isMusic.value,
        )
    }

    fun sendButtonEventClicked(
        context: Context,
        params: Map<String, Any>? = null,
        buttonName: String,
    ) {
        eventLoggingHelper.logButtonClick(
            context = context,
            buttonName = buttonName,
            params = params
        )
    }

    fun sendScreenViewEvent(
        context: Context,
        screenName: String,
        params: Map<String, Any>? = null,
    ) {
        eventLoggingHelper.logScreenView(
            context = context,
            screenName = screenName,
            params = params
        )
    }

    companion object {
        /**
         * Upper bound of 200 characters for the prompt; onGeneration itself does not check it.
         */
        const val MAX_PROMPT_LENGTH = 200
    }
}
