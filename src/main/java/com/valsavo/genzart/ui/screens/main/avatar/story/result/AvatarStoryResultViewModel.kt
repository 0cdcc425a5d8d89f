/*
 * Backs the avatar story result screen: start() syncs an avatar id into AvatarSessionService,
 * collects the posts it emits, and turns each one into a PostUiModel exposed as avatar. The first
 * post with a connected audio url starts a player whose states feed isTrackPlaying and
 * playbackState and which replays from the start when the track ends. Download, share and flag
 * actions set uiState to Loading and then to an outcome state that onClearState resets to None.
 * onCleared clears the session service.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.valsavo.genzart.base.extensions.collectPlayerState
import com.valsavo.genzart.base.extensions.launchPlaybackStateJob
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.audio.PlayerService
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.service.audio.model.PlayerStates
import com.valsavo.genzart.service.avatar.AvatarSessionService
import com.valsavo.genzart.service.post.PostService
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.avatar.DownloadAvatarUseCase
import com.valsavo.genzart.usecase.avatar.ShareAvatarOnInstagramUseCase
import com.valsavo.genzart.usecase.avatar.ShareAvatarUseCase
import com.valsavo.genzart.usecase.post.FlagAvatarUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarStoryResultViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val playerService: PlayerService,
    private val downloadAvatarUseCase: DownloadAvatarUseCase,
    private val shareAvatarOnInstagramUseCase: ShareAvatarOnInstagramUseCase,
    private val shareAvatarUseCase: ShareAvatarUseCase,
    private val avatarSessionService: AvatarSessionService,
    private val eventLoggingHelper: EventLoggingHelper,
    private val imageFilterDao: ImageFilterDao,
    private val postMapper: PostMapper,
    private val postService: PostService,
    private val dataStore: AppPreferencesDatastoreService,
    private val flagAvatarUseCase: FlagAvatarUseCase,
) : ViewModel() {

    val insets = insetsService.insets

    /**
     * Starts as Loading, so the screen shows progress until the first post is handled and sets it
     * to None or Posted.
     */
    private val _uiState = MutableStateFlow<AvatarStoryResultUiState>(AvatarStoryResultUiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Stays blank until a post with a non-blank connected audio url arrives, so every post before
     * that may start the player. Once it is set, later posts never reinitialise playback.
     */
    private var audioUrl = ""

    private val _currentImage = MutableStateFlow<String?>(null)

    /**
     * Passed as the avatar index to the download and share use cases.
     */
    private var currentAvatarIndex = 0

    /**
     * Null until the datastore read started by getStorySpinTime() returns.
     */
    private val _storySpinTimeMillis = MutableStateFlow<Long?>(null)
    val storySpinTimeMillis: StateFlow<Long?> = _storySpinTimeMillis.asStateFlow()

    /**
     * Starts at PlaybackState(0L, 0L) and is then written by the job that updatePlaybackState()
     * launches.
     */
    private val _playbackState = MutableStateFlow(PlaybackState(0L, 0L))
    val playbackState: StateFlow<PlaybackState> = _playbackState

    private val _isTrackPlaying = MutableStateFlow(false)
    val isTrackPlaying = _isTrackPlaying.asStateFlow()

    private val _avatar = MutableStateFlow<PostUiModel?>(null)
    val avatar = _avatar.asStateFlow()

    /**
     * Each of these job fields is cancelled before it is replaced, so at most one playback updater
     * and one player-state collector run at a time.
     */
    private var playbackStateJob: Job? = null

    private var collectPlaybackStateJob: Job? = null

    private fun getStorySpinTime() {
        viewModelScope.launch {
            _storySpinTimeMillis.value = dataStore.getStorySpinTime()
        }
    }

    private fun handleDownloadResult(result: Result<Unit>) {
        if (result.isSuccess) {
            _uiState.value = AvatarStoryResultUiState.SuccessfulDownload
        } else {
            // A failure whose exception has no message yields Failure.Other with an empty string.
            val errorMessage = result.exceptionOrNull()?.message.orEmpty()
            _uiState.value = AvatarStoryResultUiState.Failure.Other(errorMessage)
        }
    }

    /**
     * Runs in its own coroutine for each emitted post, and a null post is ignored. A missing user
     * id throws IllegalStateException inside that coroutine.
     */
    private fun handlePost(post: Post?) {
        viewModelScope.launch {
            if (post == null) return@launch

            val userId = dataStore.getUserId() ?: error("User id is missing")
            val imageFilterName = imageFilterDao.getNameByCode(post.filterCode)
            // Only the first non-blank audio url starts the player. For example, posts with urls
            // "" and then "a" start the player on "a", and a later post with "b" is ignored.
            if (audioUrl.isBlank()) {
                if (post.connectedAudioUrl.isNotBlank()) {
                    initPlayer(post.connectedAudioUrl)
                }
                audioUrl = post.connectedAudioUrl
            }
            val postUiModel = postMapper.mapToUi(post, userId, imageFilterName)

            _avatar.postValue(postUiModel)

            // A shown post updates the published post and marks the state Posted; any other post
            // leaves the screen in None.
            if (_avatar.value?.isShow?.value == true) {
                postService.updatePublishedPost(postUiModel)
                _uiState.postValue(AvatarStoryResultUiState.Posted)
                // Ends this coroutine once the published post has been updated
                throw CancellationException()
            } else {
                _uiState.postValue(AvatarStoryResultUiState.None)
            }
        }
    }

    /**
     * Plays immediately (isToPlay = true) and then subscribes to player state changes through
     * observePlayerState().
     */
    private fun initPlayer(audioUrl: String) {
        val mediaItem = MediaItem.fromUri(audioUrl.toUri())
        playerService.initPlayer(mediaItem, isToPlay = true)
        observePlayerState()
    }

    private fun observePlayerState() {
        collectPlaybackStateJob?.cancel()
        collectPlaybackStateJob = viewModelScope.collectPlayerState(playerService, ::updateState)
    }

    private fun updatePlaybackState(state: PlayerStates) {
        playbackStateJob?.cancel()
        playbackStateJob = viewModelScope.launchPlaybackStateJob(
            _playbackState, state, playerService
        )
    }

    /**
     * On STATE_END, isTrackPlaying becomes false, and the player seeks to 0 and is forced to play,
     * so the track loops. The playback state job is restarted for every state, including the end.
     */
    private fun updateState(state: PlayerStates) {
        _isTrackPlaying.value = state == PlayerStates.STATE_PLAYING
        when (state) {
            PlayerStates.STATE_END -> {
                playerService.seekToPosition(0)
                playerService.playPause(true)
            }

            else -> {}
        }
        updatePlaybackState(state)
    }

    /**
     * Does nothing without a loaded avatar. Success sets Flagged, and failure sets Failure.Other
     * with the exception message, or an empty string if there is none.
     */
    fun flagPost() {
        viewModelScope.launch {
            val postId = _avatar.value?.postId ?: return@launch

            val result = flagAvatarUseCase.flag(postId)
            if (result.isSuccess) {
                _uiState.postValue(AvatarStoryResultUiState.Flagged)
            }
            result.exceptionOrNull()?.let { exception ->
                _uiState.postValue(AvatarStoryResultUiState.Failure.Other(exception.message.orEmpty()))
            }

        }
    }

    fun onClearState() {
        _uiState.value = AvatarStoryResultUiState.None
    }

    /**
     * Clears the session that start() synced, together with the post stream that start() collects.
     */
    override fun onCleared() {
        super.onCleared()
        avatarSessionService.clear()
    }

    /**
     * The permission check runs before anything else, so a denied permission never reaches Loading
     * or the use case. Without a loaded avatar, the download is attempted with an empty avatar id.
     */
    fun onDownloadPost(context: Context, hasPermission: Boolean) {
        viewModelScope.launch {
            if (hasPermission.not()) {
                _uiState.value = AvatarStoryResultUiState.Failure.Permissions
                return@launch
            }

            _uiState.value = AvatarStoryResultUiState.Loading

            val postId = avatar.value?.postId.orEmpty()
            val params = DownloadAvatarUseCase.Params(
                context = context,
                avatarId = postId,
                avatarIndex = currentAvatarIndex
            )
            val result = downloadAvatarUseCase.download(params)
            handleDownloadResult(result)
        }
    }

    fun onImageSelected(imageUrl: String) {
        _currentImage.value = imageUrl
    }

    fun onPlayPause(forcedValue: Boolean? = null) {
        playerService.playPause(forcedValue)
    }

    /**
     * The share result is not inspected. The state goes back to None once share() returns,
     * whatever happened.
     */
    fun onShareAvatar(context: Context) {
        viewModelScope.launch {
            _uiState.value = AvatarStoryResultUiState.Loading

            val prompt = avatar.value?.prompt.orEmpty()
            val postId = avatar.value?.postId.orEmpty()
            val params = ShareAvatarUseCase.Params(context, postId, prompt, currentAvatarIndex)
            shareAvatarUseCase.share(params)
            _uiState.value = AvatarStoryResultUiState.None
        }
    }

    /**
     * Works like onShareAvatar but sends no prompt.
     */
    fun onShareAvatarInstagram(context: Context) {
        viewModelScope.launch {
            _uiState.value = AvatarStoryResultUiState.Loading

            val postId = avatar.value?.postId.orEmpty()
            val params = ShareAvatarOnInstagramUseCase.Params(context, postId, currentAvatarIndex)
            shareAvatarOnInstagramUseCase.share(params)

            _uiState.value = AvatarStoryResultUiState.None
        }
    }

    /**
     * Both logging methods pass their arguments straight to EventLoggingHelper.
     */
    fun sendButtonClickEvent(
        buttonName: String, params: Map<String, Any?>? = null, context: Context
    ) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(
        screenName: String, params: Map<String, Any?>? = null, context: Context
    ) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    /**
     * Order: sync the avatar, load the spin time, then collect posts for as long as viewModelScope
     * lives. Each call launches another collector on the same session service.
     */
    fun start(avatarId: String) {
        avatarSessionService.syncAvatar(avatarId)
        getStorySpinTime()

        viewModelScope.launch {
            avatarSessionService.collect { post ->
                handlePost(post)
            }
        }
    }
}
