/*
 * Holds the state of the screen where the user types an audio prompt for a post. start must be
 * called first: it stores the post id, loads the story spin time from preferences, syncs the story
 * and then updates the image list from the post session stream. onGeneration checks the prompt and
 * either reports an empty prompt or publishes a Generation state with the post id, prompt and
 * music flag. clearState puts uiState back to None.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.isEmptyOrBlank
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostSessionService
import com.valsavo.genzart.ui.screens.main.generation.image.audio.create.CreateAudioUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreateAudioForRealtimeImageViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val postSessionService: PostSessionService,
    private val dataStore: AppPreferencesDatastoreService
) : ViewModel() {

    /**
     * Null until start runs. While it is null, onGeneration does nothing and uiState stays
     * unchanged.
     */
    private var postId: String? = null
    val insets = insetsService.insets
    val prompt: MutableStateFlow<String> = MutableStateFlow("")
    private val _uiState: MutableStateFlow<CreateAudioUiState> =
        MutableStateFlow(CreateAudioUiState.None)
    val uiState = _uiState.asStateFlow()
    /**
     * Starts as true, so a generation counts as music unless the screen sets it to false.
     */
    val isMusic = MutableStateFlow(true)

    private val _generatedImageList =
        MutableStateFlow<List<String>>(emptyList())
    val generatedImageList = _generatedImageList.asStateFlow()

    /**
     * Null until start has read the value from preferences.
     */
    private val _storySpinTimeMillis = MutableStateFlow<Long?>(null)
    val storySpinTimeMillis = _storySpinTimeMillis.asStateFlow()

    fun start(postId: String) {
        viewModelScope.launch {
            this@CreateAudioForRealtimeImageViewModel.postId = postId
            _storySpinTimeMillis.value = dataStore.getStorySpinTime()
            // The story is synced before the session stream is collected.
            postSessionService.syncStory(postId)
            // Null posts are skipped and keep the previous list. For example, with no story frames
            // and images [a, b], the list becomes [a, b]. If both are null, the list becomes
            // empty.
            postSessionService.collect { post ->
                if (post != null) {
                    // Falls back to the post's images when it has no story frames
                    _generatedImageList.value = post.storyFrames.orEmpty().ifEmpty { post.imageUrlList.orEmpty() }
                }
            }
        }
    }

    /**
     * The prompt and isMusic are read at call time. A prompt that isEmptyOrBlank accepts gives
     * EmptyPrompt. Any other prompt gives a Generation state.
     */
    fun onGeneration() {
        postId?.let { postId ->
            if (prompt.value.isEmptyOrBlank()) {
                _uiState.value = CreateAudioUiState.EmptyPrompt
            } else {
                _uiState.value = CreateAudioUiState.Generation(postId, prompt.value, isMusic.value)
            }
        }
    }

    /**
     * Resets to None so the screen no longer sees the last EmptyPrompt or Generation state.
     */
    fun clearState() {
        _uiState.value = CreateAudioUiState.None
    }
}
