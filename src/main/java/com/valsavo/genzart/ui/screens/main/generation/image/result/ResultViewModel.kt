/*
 * Backs the screen that shows a finished image generation and acts on it. onStart shows the given
 * image path at once, then follows the post and profile session streams to fill the post model,
 * its image URLs and its connected audio. The first post that carries audio starts a player, and
 * every player state it reports updates isTrackPlay and a single playback-progress job. Download,
 * upscale and flag actions report their outcome through uiState, and retry reports through
 * retryState. onClearState puts both back to their idle values once the screen has consumed them.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.valsavo.genzart.base.extensions.collectPlayerState
import com.valsavo.genzart.base.extensions.launchPlaybackStateJob
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.RateAppService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.audio.PlayerService
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.service.audio.model.PlayerStates
import com.valsavo.genzart.service.post.PostReferenceImageService
import com.valsavo.genzart.service.post.PostSessionService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.main.generation.image.result.model.ResultUiState
import com.valsavo.genzart.ui.screens.main.generation.image.result.model.RetryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase
import com.valsavo.genzart.usecase.post.FlagPostUseCase
import com.valsavo.genzart.usecase.post.UpscalePostImageUseCase
import com.valsavo.genzart.usecase.profile.referral.CoinsPayUseCase
import com.valsavo.genzart.usecase.send.ShareImageUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Two AppPreferencesDatastoreService parameters are injected: datastore is read only by
 * hasPremium, and dataStore only for the user id in handlePost.
 */
@HiltViewModel
class ResultViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val datastore: AppPreferencesDatastoreService,
    private val shareImageUseCase: ShareImageUseCase,
    private val postSessionService: PostSessionService,
    private val profileSessionService: ProfileSessionService,
    private val rateAppService: RateAppService,
    private val downloadPostImageUseCase: DownloadPostImageUseCase,
    private val imageFilterDao: ImageFilterDao,
    private val dataStore: AppPreferencesDatastoreService,
    private val postMapper: PostMapper,
    private val upscalePostImageUseCase: UpscalePostImageUseCase,
    private val coinsPayUseCase: CoinsPayUseCase,
    private val referenceImageService: PostReferenceImageService,
    private val playerService: PlayerService,
    private val flagPostUseCase: FlagPostUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    /**
     * Only the newest progress job may write _playbackState, so updatePlaybackState cancels the
     * previous job before it stores a new one.
     */
    private var playbackStateJob: Job? = null

    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets
    val isTrackPlay = MutableStateFlow(false)

    /**
     * Holds zeros until the first player state starts a progress job.
     */
    private val _playbackState = MutableStateFlow(PlaybackState(0L, 0L))
    val playbackState: StateFlow<PlaybackState>
        get() = _playbackState

    private val _profile = MutableLiveData<Profile?>()

    private val _post = MutableLiveData<PostUiModel?>()
    val post: LiveData<PostUiModel?> = _post

    private val _imageUrl = MutableLiveData<String?>()
    val imageUrl: LiveData<String?> = _imageUrl

    /**
     * Stays empty until a post with audio arrives, and it is what stops the player from being set
     * up a second time.
     */
    private var audioUrl = ""

    private val _uiState = MutableLiveData<ResultUiState>(ResultUiState.None)
    val uiState: LiveData<ResultUiState> = _uiState

    private val _highResImageUrl = MutableStateFlow<String?>(null)
    val highResImageUrl: StateFlow<String?> = _highResImageUrl.asStateFlow()

    private val _retryState = MutableStateFlow<RetryState>(RetryState.DEFAULT)
    val retryState: StateFlow<RetryState> = _retryState.asStateFlow()

    /**
     * Both the normal and the high-res URL start as imagePath, so the screen has an image before
     * any post arrives. The session collect is the last step of the coroutine.
     */
    fun onStart(imagePath: String) {
        viewModelScope.launch {
            rateAppService.checkRateAppDialog()
            // Set synchronously so a post left over from an earlier start is cleared before the
            // new path is posted.
            _post.value = null
            _imageUrl.postValue(imagePath)
            _highResImageUrl.postValue(imagePath)
            loadProfile()
            postSessionService.collect { handlePost(it) }
        }
    }

    /**
     * Each post is handled in its own coroutine, and a null post is skipped. If the stored user id
     * is null, checkNotNull throws IllegalStateException and nothing for that post is posted.
     */
    private fun handlePost(post: Post?) {
        viewModelScope.launch {
            post ?: return@launch
            val currentUserId = checkNotNull(dataStore.getUserId()) { "User id is missing" }
            val imageFilterName = imageFilterDao.getNameByCode(post.filterCode)
            // Take a first post with blank audio: audioUrl stays blank and no player starts. A
            // later post with audio "a.mp3" starts the player and sets audioUrl. After that, no
            // post starts the player again, even one with different audio.
            if (audioUrl.isBlank()) {
                if (post.connectedAudioUrl.isNotBlank()) {
                    initPlayer(post.connectedAudioUrl)
                }
                audioUrl = post.connectedAudioUrl
            }
            // These values replace the imagePath set in onStart.
            _imageUrl.postValue(post.imageUrl)
            _highResImageUrl.postValue(post.highResImageUrl)
            _post.postValue(
                postMapper.mapToUi(
                    input = post,
                    userId = currentUserId,
                    filterName = imageFilterName
                )
            )
        }
    }

    /**
     * The player is told to play as soon as it is set up, and its states are observed from then
     * on. This runs once at most, because of the audioUrl guard.
     */
    private fun initPlayer(audioUrl: String) {
        val uri = audioUrl.toUri()
        val mediaItem = MediaItem.fromUri(uri)
        playerService.initPlayer(mediaItem, isToPlay = true)
        observePlayerState()
    }

    private fun loadProfile() {
        viewModelScope.launch {
            // The latest profile is kept only so hasPremium can read it.
            profileSessionService.collect(_profile::postValue)
        }
    }

    private fun observePlayerState() {
        viewModelScope.collectPlayerState(playerService, ::updateState)
    }

    fun onPlayPause(forcedValue: Boolean? = null) {
        playerService.playPause(forcedValue)
    }

    fun sendButtonClickEvent(context: Context, buttonName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    private fun updatePlaybackState(state: PlayerStates) {
        playbackStateJob?.cancel()
        playbackStateJob = viewModelScope.launchPlaybackStateJob(_playbackState, state, playerService)
    }

    /**
     * On STATE_END the position is moved back to 0 and playPause is called with no forced value.
     * Every state, including the end state, then restarts the progress job.
     */
    private fun updateState(state: PlayerStates) {
        isTrackPlay.value = state == PlayerStates.STATE_PLAYING
        if (state == PlayerStates.STATE_END) {
            playerService.seekToPosition(0)
            playerService.playPause()
        }
        updatePlaybackState(state)
    }

    /**
     * If no profile has arrived yet, the result depends only on the free-subscription flag.
     */
    fun hasPremium() = _profile.value?.hasAccessToPremium() == true || datastore.isEnabledFreeSubscription()

    fun onClearState() {
        _uiState.postValue(ResultUiState.None)
        _retryState.postValue(RetryState.DEFAULT)
    }

    /**
     * The player is released when the ViewModel is cleared, even if releasePlayer was already
     * called from the screen.
     */
    override fun onCleared() {
        super.onCleared()
        playerService.releasePlayer()
    }

    /**
     * Loading is posted first. Without permission the download is never tried and the result is
     * Failure.Permissions. Otherwise the download Result picks Downloaded or Failure.Other.
     */
    fun onDownloadPost(context: Context, hasPermission: Boolean) {
        viewModelScope.launch {
            _uiState.postValue(ResultUiState.Loading)
            val newState = when {
                hasPermission ->
                    when {
                        downloadImage(context = context).isSuccess -> ResultUiState.Downloaded
                        else -> ResultUiState.Failure.Other
                    }
                else -> ResultUiState.Failure.Permissions
            }
            _uiState.postValue(newState)
        }
    }

    /**
     * With no post loaded nothing is flagged, and uiState keeps its current value.
     */
    fun onFlagPost() {
        viewModelScope.launch {
            _post.value?.postId?.let { postId ->
                if (flagPostUseCase.flag(postId, false).isSuccess) {
                    _uiState.postValue(ResultUiState.Flagged)
                } else {
                    _uiState.postValue(ResultUiState.Failure.Other)
                }
            }
        }
    }

    fun onRetry(filterId: String) {
        viewModelScope.launch {
            val imageFilter = imageFilterDao.getById(filterId)
            // A retry needs premium when it uses a reference image or a premium filter and the user has no premium
            val requiresPremium = (referenceImageService.fetchImageData() != null || imageFilter?.isPremium == true) &&
                !hasPremium()
            _retryState.postValue(RetryState.fetch(requiresPremium))
        }
    }

    fun onSeekBarPositionChanged(position: Long) {
        viewModelScope.launch {
            playerService.seekToPosition(position)
        }
    }

    fun onSharePost(context: Context) {
        viewModelScope.launch {
            _post.value?.let { post ->
                shareImageUseCase.share(
                    params = ShareImageUseCase.Params(
                        context = context,
                        postId = post.postId,
                        prompt = post.prompt,
                        imageUrl = post.imageUrl,
                        highImageUrl = post.highResImageUrl,
                    )
                )
            }
        }
    }

    /**
     * Loading is set synchronously, before the coroutine starts. When fetch returns null, the
     * result is Failure.Upscale and no coins are charged. When it returns a URL, the high-res
     * image is replaced first, then the UPSCALING_IMAGE action is paid, and then Downloaded is
     * posted.
     */
    fun onUpscaleImage(postId: String) {
        _uiState.value = ResultUiState.Loading
        viewModelScope.launch {
            val newState = when (val highResImageUrl = upscalePostImageUseCase.fetch(postId)) {
                null -> ResultUiState.Failure.Upscale
                else -> {
                    _highResImageUrl.postValue(highResImageUrl)
                    coinsPayUseCase(CoinsPayUseCase.Action.UPSCALING_IMAGE)
                    ResultUiState.Downloaded
                }
            }
            _uiState.postValue(newState)
        }
    }

    /**
     * The params come from whatever post is current when the download runs. With no post loaded,
     * the id and both URLs are null.
     */
    private suspend fun downloadImage(
        context: Context,
    ): Result<Unit> {
        val params = DownloadPostImageUseCase.Params(
            context = context,
            id = _post.value?.postId,
            imageUrl = _post.value?.imageUrl,
            highImageUrl = _post.value?.highResImageUrl,
        )
        return downloadPostImageUseCase.download(params)
    }

    /**
     * Lets the screen free the player before onCleared runs. onCleared still calls releasePlayer
     * again later.
     */
    fun releasePlayer() {
        playerService.releasePlayer()
    }
}
