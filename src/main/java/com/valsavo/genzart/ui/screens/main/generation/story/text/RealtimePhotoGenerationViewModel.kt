/*
 * Drives a realtime image-generation screen. start() stores the output size, ratio and requested
 * style, resets session data, loads the request wait, picks a random seed and a fresh post id,
 * then begins syncing that post. Prompt edits go through onPromptChanged, which cancels any
 * pending request and launches a new one after the wait; each result updates the generation state
 * and the call counter sent with the next request. Image URLs arrive through the post session
 * collection into generatedImageListAll, whose last entry finishGeneration reports once the
 * running job ends. Generation reads postId, size and seed, so start() must run first.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import com.valsavo.genzart.mapper.ImageFilterMapper
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostSessionService
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.Ratio
import com.valsavo.genzart.ui.screens.main.generation.story.text.model.ImageGenerationState
import com.valsavo.genzart.usecase.post.GenerateRealtimeImageUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.random.Random

@HiltViewModel
class RealtimePhotoGenerationViewModel @Inject constructor(
    private val generateRealtimeImageUseCase: GenerateRealtimeImageUseCase,
    private val postSessionService: PostSessionService,
    private val dataStore: AppPreferencesDatastoreService,
    private val eventLoggingHelper: EventLoggingHelper,
    val imageLoader: ImageLoader,
    imageFilterDao: ImageFilterDao,
    insetsService: WindowInsetsService
) : ViewModel() {

    private var postId: String? = null
    private var generationJob: Job? = null
    /**
     * Counts finished requests, successes and failures alike, since the last clearData; it is sent
     * in Params and reset to 0 by clearData.
     */
    private var callNumber: Int = 0

    private val _prompt = MutableStateFlow("")
    val prompt: StateFlow<String> = _prompt.asStateFlow()

    private val _imageGenerationState = MutableStateFlow<ImageGenerationState>(ImageGenerationState.None)
    val imageGenerationState: StateFlow<ImageGenerationState> = _imageGenerationState.asStateFlow()

    private val _filterId = MutableStateFlow<String?>(null)

    private val _width = MutableStateFlow<Int?>(null)
    val width: StateFlow<Int?> = _width.asStateFlow()
    private val _height = MutableStateFlow<Int?>(null)
    val height: StateFlow<Int?> = _height.asStateFlow()

    /**
     * Set once per start() to a value from 0 up to 2^32 - 1, so every request in one session sends
     * the same seed; requests send 0 while it is unset.
     */
    private var randomSeed: Long? = null

    val ratioState = MutableStateFlow<Ratio>(Ratio.OneToOne)
    val insets = insetsService.insets

    private val _generatedImageListAll = MutableStateFlow<List<String>>(emptyList())
    val generatedImageListAll: StateFlow<List<String>> = _generatedImageListAll.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val styles: LiveData<List<ImageFilterUiModel>> = _filterId.filterNotNull().transformLatest {
        // transformLatest drops the previous table collection whenever a new non-null filter id
        // arrives, so only the latest start() request drives the list.
        val flow = imageFilterDao.getAllByOrderIndexAsFlow()
        emitAll(flow.map { filters ->
            ImageFilterMapper.mapToUi(filters).filter {
                // Only realtime filters reach the screen.
                it.isRealtime
            }.map { filter ->
                if (filter.id == _filterId.value) {
                    // Clearing the pending id means a later re-emission of the filter table checks
                    // nothing, so the requested filter is pre-checked only once per start() call;
                    // the cleared (null) id starts no new round, which would uncheck it at once.
                    _filterId.value = null
                    // Each emission builds new checked flows, so a table update also replaces any
                    // checks made through selectStyle.
                    filter.copy(checked = MutableStateFlow(true))
                } else filter.copy(checked = MutableStateFlow(false))
            }
        })
    }.asLiveData()

    /**
     * Stays null until the datastore read in getStoryRequestWait completes; until then
     * generateNewImage waits 2000 ms.
     */
    private var storyRequestWaitMillis: Long? = null
    /**
     * Set only on success, so after a failure the same prompt is requested again.
     */
    private var lastGeneratedPrompt: String? = null
    private val _showFirstGeneratedDialog = MutableStateFlow(false)
    val showFirstGeneratedDialog: StateFlow<Boolean> = _showFirstGeneratedDialog.asStateFlow()

    private val promptList = mutableListOf<String>()

    // Data Operations
    private fun clearData() {
        // Clears the shared post session as well, so images synced for the previous post are
        // dropped.
        postSessionService.clear()
        _imageGenerationState.value = ImageGenerationState.None
        _generatedImageListAll.value = listOf()
        promptList.clear()
        lastGeneratedPrompt = null
        callNumber = 0
        _prompt.value = ""
    }

    private fun getStoryRequestWait() {
        viewModelScope.launch {
            storyRequestWaitMillis = dataStore.getStoryRequestWait()
        }
    }

    // State Operations
    fun clearState() {
        _imageGenerationState.value = ImageGenerationState.None
    }

    // Generation Logic
    fun finishGeneration() {
        viewModelScope.launch {
            // Finishing is published before the join so the screen can show it while an in-flight
            // request completes.
            _imageGenerationState.value = ImageGenerationState.Finishing
            if (generationJob?.isActive == true) {
                generationJob?.join()
            }
            // With no image yet, this reports an empty URL, and it reports 0 for any size that is
            // unset.
            _imageGenerationState.value = ImageGenerationState.Finished(
                generatedImageListAll.value.lastOrNull() ?: "",
                _prompt.value,
                _height.value ?: 0,
                _width.value ?: 0
            )
        }
    }

    fun generateNewImage(prompt: String, withDelay: Boolean) {
        // The prompt matches the last successful one: any pending request is cancelled and nothing
        // is sent. Example: after "cat" succeeds, typing "cats" and then deleting back to "cat"
        // within the wait cancels the "cats" job and leaves the "cat" image.
        if (lastGeneratedPrompt == prompt) {
            generationJob?.cancel()
            if (_imageGenerationState.value == ImageGenerationState.Generating) {
                _imageGenerationState.value = ImageGenerationState.None
            }
            return
        }

        // Cancelling here makes the wait a debounce, because a job cancelled during delay never
        // sends its request.
        generationJob?.cancel()

        generationJob = viewModelScope.launch {
            if (withDelay) {
                delay(storyRequestWaitMillis ?: 2000L)
            }

            // Generating is set only after the wait, so typing alone does not show progress.
            _imageGenerationState.value = ImageGenerationState.Generating

            // Uses the code of the first checked style, or 0 when none is checked; the screen keeps
            // styles observed, so the style chosen before the screen opened is checked.
            val styleId = styles.value?.firstOrNull { it.isChecked }?.code ?: 0

            val params = GenerateRealtimeImageUseCase.Params(
                postId.orEmpty(),
                prompt,
                callNumber,
                _height.value ?: 0,
                _width.value ?: 0,
                styleId,
                randomSeed ?: 0
            )

            val result = generateRealtimeImageUseCase.generate(params)
            handleRealtimeGenerationResult(prompt, result)
        }
    }

    private suspend fun handleRealtimeGenerationResult(prompt: String, result: GenerateRealtimeImageUseCase.Result) {
        when (result) {
            is GenerateRealtimeImageUseCase.Result.Success -> {
                // The first-image dialog is shown only if the stored flag is still unset; the flag
                // is then written on every success.
                _imageGenerationState.value = ImageGenerationState.None
                lastGeneratedPrompt = prompt
                callNumber++
                val isFirstGeneratedDialogShown = dataStore.getFirstRealtimeImageGeneratedDialogShown()
                _showFirstGeneratedDialog.value = !isFirstGeneratedDialogShown
                dataStore.setFirstRealtimeImageGeneratedDialogShown()
            }

            is GenerateRealtimeImageUseCase.Result.Failure -> {
                _imageGenerationState.value = ImageGenerationState.Error(result.message)
                // A failure also advances the counter, so the next request carries a new call
                // number.
                callNumber++
            }
        }
    }

    fun onFirstGeneratedImageDialogShown() {
        _showFirstGeneratedDialog.value = false
    }

    fun onPromptChanged(prompt: String) {
        // A blank prompt sends nothing and only clears the state; lastGeneratedPrompt is kept, so
        // retyping the last prompt sends no request.
        if (prompt.isNotBlank()) {
            _prompt.value = prompt
            generateNewImage(prompt, true)
        } else {
            generationJob?.cancel()
            _imageGenerationState.value = ImageGenerationState.None
            _prompt.value = prompt
        }
    }

    fun selectStyle(styleId: String, isPremiumFilter: Boolean? = false) {
        // Passes true only to the filter whose id matches; this does nothing while styles has no
        // value yet.
        styles.value?.forEach { filter ->
            filter.checked((filter.id == styleId))
        }
    }

    fun sendButtonEventClicked(context: Context, params: Map<String, Any?>? = null, buttonName: String) {
        // Logging is forwarded unchanged to the logging helper.
        eventLoggingHelper.logButtonClick(context, buttonName ,params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any?>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    /**
     * Size and style are set before clearData, which leaves them alone, while the prompt, images
     * and counter are reset.
     */
    fun start(filterId: String, width: Int, height: Int) {
        this._width.value = width
        this._height.value = height
        this.ratioState.value = Ratio.getByWidthAndHeight(width, height)
        this._filterId.value = filterId
        clearData()
        getStoryRequestWait()
        // The bound is exclusive, so seeds stay below 2^32.
        randomSeed = Random.nextLong(4294967296L)
        // Each start() gets a new upper-case UUID, so images are grouped under a fresh post.
        postId = UUID.randomUUID().toString().uppercase()   //generate the postId
        syncImage()
    }

    private fun syncImage() {
        // The post session is pointed at the new id before its collection starts.
        postSessionService.syncStory(this.postId.orEmpty())
        viewModelScope.launch {
            postSessionService.collect {
                // An update is accepted only if it has at least as many URLs as the current list.
                // Example: with 3 images held, an emission of 2 is ignored. A null emission counts
                // as 0 and so passes only while the list is empty.
                if ((_generatedImageListAll.value?.size ?: 0) <= (it?.imageUrlList?.size ?: 0)) {
                    _generatedImageListAll.value = it?.imageUrlList ?: listOf()
                    postSessionService.updateLocalData(it)
                }
            }
        }
    }
}
