/*
 * Backs the realtime image result screen: it loads one story post by id, publishes its frames and
 * narration audio as state flows, drives a shared player, and runs the download, share, Instagram
 * share and flag actions. start must run first, because it stores postId, which every use case
 * call reads, and then subscribes to the story session and to the video downloading service. Each
 * collected post refreshes the image list and, once audio first appears, sets up the player with
 * either a track list or a single connected audio url. Player states come back through
 * updateState, which moves the selection, loops at the end and restarts the position tracking.
 * Download and share actions each publish Loading and then a result or None on their own flow,
 * which the screen resets with the clear methods.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.content.Context
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import coil.ImageLoader
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectPlayerState
import com.valsavo.genzart.base.extensions.launchPlaybackStateJob
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.audio.PlayerService
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.service.audio.model.PlayerStates
import com.valsavo.genzart.service.post.StorySessionService
import com.valsavo.genzart.service.video.VideoDownloadingService
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase
import com.valsavo.genzart.usecase.post.FlagPostUseCase
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase
import com.valsavo.genzart.usecase.send.ShareImageUseCase
import com.valsavo.genzart.usecase.send.ShareVideoOnInstagramUseCase
import com.valsavo.genzart.usecase.send.ShareVideoUseCase
import com.valsavo.genzart.usecase.video.DownloadVideoUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Hilt-injected ViewModel; the player is released in onCleared as well as through releasePlayer.
 */
@HiltViewModel
class RealtimeImageResultViewModel @Inject constructor(
    val imageLoader: ImageLoader,
    private val postSessionService: StorySessionService,
    insetsService: WindowInsetsService,
    private val dataStore: AppPreferencesDatastoreService,
    private val playerService: PlayerService,
    private val getStoryVideoUseCase: GetStoryVideoUseCase,
    private val shareVideoUseCase: ShareVideoUseCase,
    private val videoDownloadingService: VideoDownloadingService,
    private val shareImageUseCase: ShareImageUseCase,
    private val downloadPostImageUseCase: DownloadPostImageUseCase,
    private val downloadVideoUseCase: DownloadVideoUseCase,
    private val shareVideoOnInstagramUseCase: ShareVideoOnInstagramUseCase,
    private val flagPostUseCase: FlagPostUseCase,
    private val eventLoggingHelper: EventLoggingHelper
) : ViewModel() {
    /**
     * Null until start runs; every use case call reads it through orEmpty, so an unset id is sent
     * as an empty string.
     */
    var postId: String? = null
    /**
     * Set by onSelectImageForDownload and read only by the image branch of onDownloadPost.
     */
    private var imageUrlToDownload: String? = null
    /**
     * Replaced on every collected post and passed to image sharing, empty when the post has none.
     */
    private var prompt: String? = null

    /**
     * Public and mutable; updateState sets it from the reported state, and onTrackSelected sets it
     * when leaving the -1 selection.
     */
    val isTrackPlay = MutableStateFlow(false)
    private val _generatedImageList = MutableStateFlow<List<String>>(emptyList())
    val generatedImageList = _generatedImageList.asStateFlow()

    private val _audioUrlList = MutableStateFlow<List<String>>(emptyList())
    val audioUrlList = _audioUrlList.asStateFlow()
    /**
     * -1 means nothing has been selected yet; loading a track list resets it to 0.
     */
    private val _selectedTrackIndex = MutableStateFlow(-1)
    val selectedTrackIndex = _selectedTrackIndex.asStateFlow()

    private val _playbackState = MutableStateFlow(PlaybackState(0L, 0L))
    val playbackState: StateFlow<PlaybackState> = _playbackState
    val insets = insetsService.insets

    /**
     * Stays blank until a post with a connected audio url arrives, and this blank check keeps the
     * single-url player from being set up twice.
     */
    private val _audioUrl = MutableStateFlow(String())
    val audioUrl = _audioUrl.asStateFlow()

    private val _shareStoryState = MutableStateFlow<ShareStoryState>(ShareStoryState.None)
    val shareStoryState = _shareStoryState.asStateFlow()
    private val _downloadStoryState = MutableStateFlow<DownloadStoryState>(DownloadStoryState.None)
    val downloadStoryState = _downloadStoryState.asStateFlow()

    /**
     * Both jobs are held so each restart cancels the previous coroutine instead of stacking a
     * second writer or collector.
     */
    private var playbackStateJob: Job? = null
    private var collectPlaybackStateJob: Job? = null

    /**
     * Null until the stored value has been read from the data store.
     */
    private val _storySpinTimeMillis = MutableStateFlow<Long?>(null)
    val storySpinTimeMillis = _storySpinTimeMillis.asStateFlow()

    private val _uiState = MutableStateFlow<RealtimeImageResultUiState>(RealtimeImageResultUiState.None)
    val uiState = _uiState.asStateFlow()

    /**
     * Mirror of the post id the downloading service reports as in progress, written only in
     * syncDownloadingPost.
     */
    private val _downloadingPostId = MutableStateFlow<String?>(null)

    /**
     * Nothing is returned here; progress comes back through the service's downloadingPostId flow
     * collected in syncDownloadingPost.
     */
    fun downloadVideo(videoUrl: String, context: Context) {
        videoDownloadingService.downloadVideo(postId.orEmpty(), videoUrl, context)
    }

    private fun getStorySpinTime() {
        viewModelScope.launch {
            _storySpinTimeMillis.value = dataStore.getStorySpinTime()
        }
    }

    /**
     * Callers treat any result other than Result.Success as a failure and stop there.
     */
    private suspend fun getVideoUrl(): GetStoryVideoUseCase.Result {
        val params = GetStoryVideoUseCase.Params(
            postId = postId.orEmpty()
        )

        return getStoryVideoUseCase.get(params)
    }

    fun initPlayer(audioUrl: String) {
        val mediaItem = MediaItem.fromUri(audioUrl.toUri())
        playerService.initPlayer(media = mediaItem, isToPlay = true)
        observePlayerState()
    }

    /**
     * Selection is reset to the first track before state collection starts, so updateState works
     * against index 0.
     */
    fun initPlayerWithAudioList(audioUrls: List<String>) {
        playerService.initPlayerWithList(audioUrls.map { MediaItem.fromUri(it.toUri()) }, true, true)
        _selectedTrackIndex.value = 0
        observePlayerState()
    }

    /**
     * Cancelling first keeps a single collector even when both init methods run; every reported
     * state is handed to updateState.
     */
    private fun observePlayerState() {
        collectPlaybackStateJob?.cancel()
        collectPlaybackStateJob =
            viewModelScope.collectPlayerState(myPlayer = playerService, updateState = ::updateState)
    }

    /**
     * Advances only while a later track exists, e.g. with 3 tracks at index 2 the check 2 < 2
     * fails and nothing changes.
     */
    private fun onNext() {
        if (_selectedTrackIndex.value < _audioUrlList.value.size - 1) onTrackSelected(_selectedTrackIndex.value + 1)
    }

    fun onPlayPause(forcedValue: Boolean? = null) {
        playerService.playPause(forcedValue)
    }

    /**
     * Changes only the index flow and does not ask the player to switch tracks.
     */
    private fun onTrackSelected(index: Int) {
        if (_selectedTrackIndex.value == -1) isTrackPlay.value = true
        if (_selectedTrackIndex.value == -1 || _selectedTrackIndex.value != index) {
            _selectedTrackIndex.value = index
        }
    }

    private suspend fun shareVideo(context: Context, videoUrl: String) {
        val params = ShareVideoUseCase.Params(
            context = context,
            videoUri = videoUrl
        )

        shareVideoUseCase.share(params)
    }

    /**
     * Runs for the ViewModel's lifetime; any id the service reports shows Loading with that id,
     * and null returns the state to None.
     */
    private fun syncDownloadingPost() {
        viewModelScope.launch {
            videoDownloadingService.downloadingPostId.collect {
                _downloadingPostId.value = it
                if (it == null) {
                    _downloadStoryState.value = DownloadStoryState.None
                } else {
                    _downloadStoryState.value = DownloadStoryState.Loading(it)
                }
            }
        }
    }

    /**
     * Each state change replaces the previous tracking job, so only one coroutine writes
     * _playbackState at a time.
     */
    private fun updatePlaybackState(state: PlayerStates) {
        playbackStateJob?.cancel()
        playbackStateJob = viewModelScope.launchPlaybackStateJob(
            playbackStateFlow = _playbackState,
            state = state,
            myPlayer = playerService
        )
    }

    /**
     * The playing flag is set first, then end and next-track handling, then the position job
     * restarts for this state. At the end a single audio is rewound and forced to play, while a
     * track list goes back to track 0, so playback loops either way.
     */
    fun updateState(state: PlayerStates) {
        isTrackPlay.value = state == PlayerStates.STATE_PLAYING

        if (state == PlayerStates.STATE_END) {
            if (audioUrlList.value.isEmpty()) {
                playerService.seekToPosition(0)
                playerService.playPause(forcedValue = true)
            } else {
                selectTrack(0)
            }
        }

        if (state == PlayerStates.STATE_NEXT_TRACK) onNext()

        updatePlaybackState(state)
    }

    fun clearDownloadState() {
        _downloadStoryState.value = DownloadStoryState.None
    }

    fun clearShareState() {
        _shareStoryState.value = ShareStoryState.None
    }

    fun clearUiState() {
        _uiState.value = RealtimeImageResultUiState.None
    }

    /**
     * Flags the post as a story; a failure publishes its message, or an empty string when it has
     * none.
     */
    fun flagPost() {
        viewModelScope.launch {
            flagPostUseCase.flag(
                id = postId.orEmpty(),
                isStory = true
            ).onSuccess {
                _uiState.value = RealtimeImageResultUiState.Flagged
            }.onFailure {
                _uiState.value = RealtimeImageResultUiState.Failure.Other(it.message.orEmpty())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        playerService.releasePlayer()
    }

    /**
     * For video the state stays Loading after the url is handed on, until syncDownloadingPost sees
     * the service's id change. For images the result comes straight from the use case.
     */
    fun onDownloadPost(context: Context, isVideo: Boolean) {
        viewModelScope.launch {
            if (isVideo) {
                _downloadStoryState.value = DownloadStoryState.Loading(postId.orEmpty())

                val result = getVideoUrl()

                if (result !is GetStoryVideoUseCase.Result.Success) {
                    _downloadStoryState.value = DownloadStoryState.Error("Error downloading video")

                    return@launch
                }

                downloadVideo(result.videoUrl, context)
            } else {
                _downloadStoryState.value = DownloadStoryState.Loading(postId.orEmpty())
                // The url comes from onSelectImageForDownload, so without that earlier call an
                // empty url is sent.
                val params = DownloadPostImageUseCase.Params(
                    context = context,
                    id = postId,
                    imageUrl = imageUrlToDownload.orEmpty(),
                    null
                )

                val downloadResult = downloadPostImageUseCase.download(params)
                // Success is set only when the download succeeded.
                _downloadStoryState.value = if (downloadResult.isSuccess) {
                    DownloadStoryState.Success
                } else {
                    DownloadStoryState.Error("Error downloading image")
                }
            }
        }
    }

    /**
     * Logs the download click and hands the image on screen (empty when the page has none) to
     * the screen's download flow.
     */
    fun downloadStory(context: Context, imageUrl: String?, onDownloadPost: (String) -> Unit) {
        sendButtonClickEvent(context, "Realtime_Generator_Result_Download_Button")
        onDownloadPost(imageUrl.orEmpty())
    }

    /**
     * A finished swipe to the next or previous slide. The pager has already moved and, with a
     * track list, the track of the new slide is selected; its narration starts again from the
     * beginning so sound and picture stay together.
     */
    fun loadNextImage() = restartSelectedTrack()

    fun loadPreviousImage() = restartSelectedTrack()

    /**
     * Restarts only when the selection is a valid position in the track list; with no list, or
     * with index -1, nothing happens.
     */
    private fun restartSelectedTrack() {
        val index = _selectedTrackIndex.value
        if (index in _audioUrlList.value.indices) playerService.setUpTrack(index, true)
    }

    fun onSeekBarPositionChanged(position: Long) {
        viewModelScope.launch {
            playerService.seekToPosition(position)
        }
    }

    /**
     * The permission flag decides whether the screen is offered the content choice or a permission
     * prompt.
     */
    fun onSelectContentForDownloadPost(hasPermission: Boolean) {
        viewModelScope.launch {
            if (hasPermission) {
                _downloadStoryState.value = DownloadStoryState.ChooseContent
            } else {
                _downloadStoryState.value = DownloadStoryState.NoPermission
            }
        }
    }

    fun onSelectContentForSharePost() {
        viewModelScope.launch {
            _shareStoryState.value = ShareStoryState.ChooseContent
        }
    }

    fun onSelectImageForDownload(imageUrl: String?) {
        imageUrlToDownload = imageUrl
    }

    /**
     * Mirrors onDownloadPost, but the state returns to None as soon as the share call returns, and
     * only a failed video url lookup publishes Failure.
     */
    fun onSharePost(isVideo: Boolean, imageUrl: String?, context: Context) {
        viewModelScope.launch {
            if (isVideo) {
                _shareStoryState.value = ShareStoryState.Loading((postId.orEmpty()))

                val result = getVideoUrl()

                if (result !is GetStoryVideoUseCase.Result.Success) {
                    _shareStoryState.value = ShareStoryState.Failure("Error sharing video")

                    return@launch
                }

                shareVideo(context, result.videoUrl)
                _shareStoryState.value = ShareStoryState.None
            } else {
                _shareStoryState.value = ShareStoryState.Loading((postId.orEmpty()))
                val params = ShareImageUseCase.Params(
                    context = context,
                    postId = postId.orEmpty(),
                    prompt = prompt.orEmpty(),
                    imageUrl = imageUrl.orEmpty(),
                    ""
                )

                shareImageUseCase.share(params)
                _shareStoryState.value = ShareStoryState.None
            }
        }
    }

    fun releasePlayer() {
        playerService.releasePlayer()
    }

    /**
     * Indices not above zero, or equal to the list size, fall back to track 0. For example, with 3
     * tracks selectTrack(2) plays track 2, while selectTrack(3) and selectTrack(-1) play track 0.
     * An empty list leaves everything unchanged.
     */
    fun selectTrack(index: Int) {
        with(_audioUrlList.value) {
            if (isNotEmpty()) {
                if (index > 0 && index != size) {
                    _selectedTrackIndex.value = index
                    playerService.setUpTrack(index, true)
                } else {
                    _selectedTrackIndex.value = 0
                    playerService.setUpTrack(0, true)
                }
            }
        }
    }

    /**
     * Both logging methods pass their arguments straight to the event logging helper.
     */
    fun sendButtonClickEvent(context: Context, buttonName: String, params: Map<String, Any?>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any?>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    /**
     * Three steps, each ending in InstagramShareFailed on failure: look up the video url, download
     * it to get a uri, then share that uri to Instagram. Loading shows the preparing-video message
     * until one of them settles.
     */
    fun shareVideoOnInstagram(context: Context) {
        viewModelScope.launch {
            _uiState.value = RealtimeImageResultUiState.Loading(R.string.process_preparing_video)
            val videoUrlResult = getVideoUrl()

            if (videoUrlResult !is GetStoryVideoUseCase.Result.Success) {
                _uiState.value = RealtimeImageResultUiState.Failure.InstagramShareFailed

                return@launch
            }

            downloadVideoUseCase(
                DownloadVideoUseCase.Params(
                    videoUrl = videoUrlResult.videoUrl,
                    context = context
                )
            ).onFailure {
                _uiState.value = RealtimeImageResultUiState.Failure.InstagramShareFailed
            }.onSuccess {
                val shareParams = ShareVideoOnInstagramUseCase.Params(
                    context = context,
                    videoUri = it
                )

                when (shareVideoOnInstagramUseCase.share(shareParams)) {
                    is ShareVideoOnInstagramUseCase.Result.Failure -> {
                        _uiState.value = RealtimeImageResultUiState.Failure.InstagramShareFailed
                    }

                    ShareVideoOnInstagramUseCase.Result.Success -> {
                        _uiState.value = RealtimeImageResultUiState.None
                    }
                }
            }
        }
    }

    /**
     * postId is stored before anything else because syncImage and every later use case call read
     * it.
     */
    fun start(imageId: String) {
        postId = imageId
        getStorySpinTime()
        syncImage()
        syncDownloadingPost()
    }

    /**
     * Public, and each call launches another collector next to any existing ones; syncStory is
     * asked for the post before collection begins.
     */
    fun syncImage() {
        postSessionService.syncStory(postId.orEmpty())

        viewModelScope.launch {
            postSessionService.collect { post ->
                // Story frames take priority; plain images are shown when there are none
                val storyFramesToDisplay = post?.storyFrames?.let { storyFrames ->
                    storyFrames.ifEmpty { post.imageUrlList }
                }.orEmpty()


                _generatedImageList.value = storyFramesToDisplay

                // Runs only until a non-empty track list has been stored; later emissions skip it,
                // so the player is not rebuilt on every post update.
                if (audioUrlList.value.isEmpty()) {
                    val audios = post?.audioUrlList

                    if (!audios.isNullOrEmpty()) {
                        initPlayerWithAudioList(audios)
                        _audioUrlList.value = audios
                    }
                }

                // The stored url is overwritten with the post's value, possibly empty, while it is
                // still blank. A later post that brings a connected url can therefore still start
                // the player once.
                if (_audioUrl.value.isBlank()) {
                    if (!post?.connectedAudioUrl.isNullOrBlank()) {
                        initPlayer(post.connectedAudioUrl)
                    }
                    _audioUrl.value = post?.connectedAudioUrl.orEmpty()
                }

                prompt = post?.prompt
            }
        }
    }
}
