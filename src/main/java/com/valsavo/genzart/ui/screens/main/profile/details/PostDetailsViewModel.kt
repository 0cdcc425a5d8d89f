/*
 * Backs a post details screen: it loads a post by id, sets up audio playback for the post's track
 * list or single connected audio, and exposes UI, share, download, mute, playback and track state
 * as StateFlows plus one Compose state. A successful getPost fills `post`, which most later
 * actions read for the id, story frames, image list and tracks. Player events enter through
 * updateState, which loops or advances tracks and restarts the playback position job. onStart
 * loads the profile and story spin time and mirrors the video downloader's active post id into the
 * download state. onDownloadPost reads the post stored by onSelectPostForDownload and clears it
 * after each attempt.
 */
package com.valsavo.genzart.ui.screens.main.profile.details

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectMute
import com.valsavo.genzart.base.extensions.collectPlayerState
import com.valsavo.genzart.base.extensions.launchPlaybackStateJob
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.audio.PlayerService
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.service.audio.model.PlayerStates
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.service.video.VideoDownloadingService
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ShareStoryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase
import com.valsavo.genzart.usecase.post.GetPostUseCase
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase
import com.valsavo.genzart.usecase.post.LikePostUseCase
import com.valsavo.genzart.usecase.post.RemovePostUseCase
import com.valsavo.genzart.usecase.post.ShowPostUseCase
import com.valsavo.genzart.usecase.send.ShareImageUseCase
import com.valsavo.genzart.usecase.send.ShareVideoOnInstagramUseCase
import com.valsavo.genzart.usecase.send.ShareVideoUseCase
import com.valsavo.genzart.usecase.video.DownloadVideoUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class PostDetailsViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val datastore: AppPreferencesDatastoreService,
    private val profileSessionService: ProfileSessionService,
    private val getPostUseCase: GetPostUseCase,
    private val showPostUseCase: ShowPostUseCase,
    private val removePostUseCase: RemovePostUseCase,
    private val likePostUseCase: LikePostUseCase,
    private val shareImageUseCase: ShareImageUseCase,
    private val downloadPostImageUseCase: DownloadPostImageUseCase,
    private val playerService: PlayerService,
    private val getStoryVideoUseCase: GetStoryVideoUseCase,
    private val shareVideoUseCase: ShareVideoUseCase,
    private val videoDownloadingService: VideoDownloadingService,
    private val downloadVideoUseCase: DownloadVideoUseCase,
    private val shareVideoOnInstagramUseCase: ShareVideoOnInstagramUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    /**
     * Set only by onSelectPostForDownload; onDownloadPost reads its id and image URLs and resets
     * it to null after every attempt, whether it succeeded or not.
     */
    private var downloadPost: PostUiModel? = null

    private val _profile = MutableStateFlow<Profile?>(null)
    /**
     * Yields true when the profile has premium access; a null profile or one without access falls
     * back to the datastore free-subscription lookup, and mapLatest drops a pending lookup when a
     * newer profile arrives.
     */
    val isPremium = _profile.mapLatest { profile ->
        val premium = profile?.hasAccessToPremium()
        if (premium == true) {
            true
        } else {
            datastore.isEnabledFreeSubscriptionAsync()
        }
    }

    private val _playbackState = MutableStateFlow(PlaybackState(0L, 0L))
    val playbackState =
        _playbackState
            .asStateFlow()
    /**
     * Both jobs are kept so observePlayerState can cancel them before collecting again; otherwise
     * every player init would add another collector.
     */
    private var collectPlaybackStateJob: Job? = null
    private var collectMuteJob: Job? = null


    /**
     * Cached from the first successful getPost; later reloads re-init the player from this cached
     * list instead of the reloaded post's list.
     */
    var audioUrlList = listOf<String>()
    /**
     * Same caching as audioUrlList, for the single connected audio URL; a blank value means
     * nothing has been cached yet.
     */
    var audioUrl = ""
    private var playbackStateJob: Job? = null
    val insets = insetsService.insets
    /**
     * Null until getPost succeeds; methods reading it fall back to `orEmpty()` ids and null image
     * lists when it is unset.
     */
    var post by mutableStateOf<PostUiModel?>(null)
        private set
    private val _uiState = MutableStateFlow<PostDetailsUiState>(PostDetailsUiState.Loading())
    val uiState = _uiState.asStateFlow()
    private val _isMuted = MutableStateFlow(false)
    val isMuted = _isMuted.asStateFlow()

    private val _shareStoryState = MutableStateFlow<ShareStoryState>(ShareStoryState.None)
    val shareStoryState = _shareStoryState.asStateFlow()

    private val _downloadStoryState = MutableStateFlow<DownloadStoryState>(DownloadStoryState.None)
    val downloadStoryState = _downloadStoryState.asStateFlow()

    private val _storySpinTimeMillis = MutableStateFlow<Long?>(null)
    val storySpinTimeMillis = _storySpinTimeMillis.asStateFlow()

    /**
     * -1 means no track is selected; initPlayerWithAudioList sets it to 0, and selectTrack and
     * onTrackSelected move it.
     */
    private val _selectedTrackIndex = MutableStateFlow(-1)
    val selectedTrackIndex = _selectedTrackIndex.asStateFlow()

    /**
     * Nothing here updates downloadStoryState; after this call that state changes only through
     * syncDownloadingPost.
     */
    private fun downloadVideo(videoUrl: String, context: Context) {
        videoDownloadingService.downloadVideo(post?.postId.orEmpty(), videoUrl, context)
    }

    private suspend fun shareVideo(context: Context, videoUrl: String) {
        shareVideoUseCase.share(
            ShareVideoUseCase.Params(
                videoUri = videoUrl,
                context = context,
            )
        )
    }

    /**
     * Uses the current post's id, or an empty id when no post is loaded.
     */
    private suspend fun getVideoUrl(): GetStoryVideoUseCase.Result {
        return getStoryVideoUseCase.get(
            GetStoryVideoUseCase.Params(
                postId = post?.postId.orEmpty()
            )
        )
    }

    private fun loadProfile() {
        viewModelScope.launch {
            profileSessionService.collect { profile ->
                _profile.postValue(profile)
            }
        }
    }

    /**
     * Cancels the previous collectors first, so repeated initPlayer or initPlayerWithAudioList
     * calls leave exactly one player-state and one mute collector; player states are routed to
     * updateState.
     */
    private fun observePlayerState() {
        collectPlaybackStateJob?.cancel()
        collectPlaybackStateJob = viewModelScope.collectPlayerState(
            myPlayer = playerService,
            updateState = ::updateState,
        )
        collectMuteJob?.cancel()
        collectMuteJob = viewModelScope.collectMute(
            isMutedState = _isMuted,
            myPlayer = playerService,
        )
    }

    /**
     * A null id maps to None and any other id to Loading for that id, so this collector can
     * replace a Success or Error set by onDownloadStory when the service's id changes.
     */
    private fun syncDownloadingPost() {
        viewModelScope.launch {
            videoDownloadingService.downloadingPostId.collect {
                if (it == null) {
                    _downloadStoryState.value = DownloadStoryState.None
                } else {
                    _downloadStoryState.value = DownloadStoryState.Loading(downloadingPostId = it)
                }
            }
        }
    }

    private fun updatePlaybackState(
        playerStates: PlayerStates,
    ) {
        // Only one job may write _playbackState at a time, so the job for the previous player
        // state is cancelled before a new one starts.
        playbackStateJob?.cancel()
        playbackStateJob = viewModelScope.launchPlaybackStateJob(
            playbackStateFlow = _playbackState,
            state = playerStates,
            myPlayer = playerService,
        )
    }

    /**
     * At STATE_END a single-audio post seeks to 0 and plays again, while a post with a track list
     * restarts at track 0, e.g. finishing track 3 of 3 returns to track 0. After either branch the
     * playback job is always restarted with the new state.
     */
    private fun updateState(state: PlayerStates) {
        if (state == PlayerStates.STATE_END) {
            if (audioUrlList.isEmpty()) {
                playerService.seekToPosition(0)
                playerService.playPause(true)
            } else {
                selectTrack(0)
            }
        }
        if (state == PlayerStates.STATE_NEXT_TRACK) {
            onNext()
        }
        updatePlaybackState(
            playerStates = state,
        )
    }

    fun clearDownloadState() {
        _downloadStoryState.value = DownloadStoryState.None
    }

    fun clearShareState() {
        _shareStoryState.value = ShareStoryState.None
    }

    fun clearState() {
        _uiState.value = PostDetailsUiState.None
    }

    /**
     * Posts Loading, then on success initialises the player before publishing `post` and clearing
     * the UI state to None; any failure maps to Failure.Other.
     */
    fun getPost(postId: String) {
        viewModelScope.launch {
            _uiState.postValue(PostDetailsUiState.Loading())
            when (val result = getPostUseCase.execute(postId)) {
                is GetPostUseCase.Result.Failure -> {
                    _uiState.postValue(PostDetailsUiState.Failure.Other)
                }

                is GetPostUseCase.Result.Success -> {
                    // First load with two tracks: the list is played and cached; a reload then
                    // re-plays the cached list even if the server's list changed.
                    if (audioUrlList.isEmpty()) {
                        if (result.post.audioUrlList.isNotEmpty()) {
                            initPlayerWithAudioList(result.post.audioUrlList)
                        }
                        audioUrlList = result.post.audioUrlList
                    } else {
                        initPlayerWithAudioList(audioUrlList)
                    }
                    // When a post has both a track list and a connected audio URL, both init calls
                    // run, the single-audio one last.
                    if (audioUrl.isBlank()) {
                        if (result.post.connectedAudioUrl.isNotBlank()) {
                            initPlayer(result.post.connectedAudioUrl)
                        }
                        audioUrl = result.post.connectedAudioUrl
                    } else {
                        initPlayer(audioUrl)
                    }
                    post = result.post
                    _uiState.postValue(PostDetailsUiState.None)
                }
            }
        }
    }

    /**
     * A valid index plays that track; an index equal to the list size or negative wraps to 0, e.g.
     * with three tracks index 3 plays track 0. An empty or missing list does nothing.
     */
    fun selectTrack(index: Int) {
        val fullList = post?.audioUrlList ?: emptyList()
        if (fullList.isNotEmpty()) {
            when {
                index >= 0 && index != fullList.size -> {
                    _selectedTrackIndex.value = index
                    playerService.setUpTrack(index, true)
                }

                else -> {
                    _selectedTrackIndex.value = 0
                    playerService.setUpTrack(0, true)
                }
            }
        }
    }

    /**
     * Changes only the selected index and sends no command to the player.
     */
    private fun onTrackSelected(index: Int) {
        if (_selectedTrackIndex.value == -1 || _selectedTrackIndex.value != index) {
            _selectedTrackIndex.value = index
        }
    }

    /**
     * With three tracks and index 1 the selection moves to 2; at index 2 it stays, and with no
     * post the bound is -1 so nothing changes.
     */
    fun onNext() {
        if (_selectedTrackIndex.value < (post?.audioUrlList?.size ?: 0) - 1) {
            onTrackSelected(_selectedTrackIndex.value + 1)
        }
    }

    /**
     * Synchronous counterpart of isPremium, reading the latest profile value and the datastore
     * flag directly.
     */
    fun hasPremium(): Boolean {
        return (_profile.value?.hasAccessToPremium() ?: false) || datastore.isEnabledFreeSubscription()
    }

    /**
     * Blank URLs are ignored and leave the player and its collectors untouched.
     */
    fun initPlayer(audioUrl: String) {
        if (audioUrl.isNotBlank()) {
            val mediaItem = MediaItem.fromUri(audioUrl.toUri())
            playerService.initPlayer(mediaItem, true)
            observePlayerState()
        }
    }

    /**
     * The selection is reset to the first track because the player is rebuilt from the whole list.
     */
    fun initPlayerWithAudioList(audioUrls: List<String>) {
        val mediaItem = audioUrls.map {
            MediaItem.fromUri(it.toUri())
        }
        playerService.initPlayerWithList(mediaItem, true)
        _selectedTrackIndex.value = 0
        observePlayerState()
    }

    /**
     * Posts that carry an image list open the content chooser through the download state instead
     * of downloading. Otherwise the result is Permissions without permission, Downloaded on
     * success, or Failure.Download, and it uses downloadPost rather than `post`.
     */
    fun onDownloadPost(context: Context, hasPermission: Boolean) {
        viewModelScope.launch {
            if ((post?.imageUrlList?.isNotEmpty() == true)) {
                onSelectContentForDownloadPost(hasPermission)
                return@launch
            }
            _uiState.postValue(PostDetailsUiState.Loading())
            val result =
                if (!hasPermission) {
                    PostDetailsUiState.Failure.Permissions
                } else {
                    downloadPostImageUseCase
                        .download(
                            DownloadPostImageUseCase.Params(
                                context = context,
                                id = downloadPost?.postId,
                                imageUrl = downloadPost?.imageUrl,
                                highImageUrl = downloadPost?.highResImageUrl,
                            ),
                        ).takeIf { it.isSuccess }
                        ?.let { PostDetailsUiState.Downloaded }
                        ?: PostDetailsUiState.Failure.Download
                }
            downloadPost = null
            _uiState.postValue(result)
        }
    }

    /**
     * Video downloads only fetch the URL and hand it to the downloading service; no Success is set
     * for them here. Image downloads pick the story frame at imageIndex (0 when null), then the
     * image-list entry at that index, then an empty URL; e.g. index 2 with two frames falls
     * through to imageUrlList[2].
     */
    fun onDownloadStory(context: Context, isVideo: Boolean, imageIndex: Int?) {
        viewModelScope.launch {
            if (isVideo) {
                _downloadStoryState.value = DownloadStoryState.Loading(downloadingPostId = post?.postId.orEmpty())
                val result = getVideoUrl()
                if (result is GetStoryVideoUseCase.Result.Success) {
                    downloadVideo(result.videoUrl, context)
                } else {
                    _downloadStoryState.value = DownloadStoryState.Error("Error downloading video")
                }
            } else {
                _downloadStoryState.value = DownloadStoryState.Loading(downloadingPostId = post?.postId.orEmpty())
                val downloadResult = downloadPostImageUseCase
                    .download(
                        DownloadPostImageUseCase.Params(
                            context = context,
                            id = post?.postId.orEmpty(),
                            imageUrl = post?.storyFrames?.getOrNull(imageIndex ?: 0)
                                ?: post?.imageUrlList?.getOrNull(imageIndex ?: 0) ?: "",
                            highImageUrl = null,
                        ),
                    )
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
     * Toggles according to _isMuted, which is written only by the collectMute collector, not by
     * this method.
     */
    fun onMute() {
        if (_isMuted.value) {
            playerService.setMute(false)
        } else {
            playerService.setMute(true)
        }
    }

    /**
     * forcedValue is passed to the player unchanged, including null.
     */
    fun onPlayPause(forcedValue: Boolean? = null) {
        playerService.playPause(forcedValue)
    }

    /**
     * Permission decides between offering the content chooser and reporting NoPermission.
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

    fun onSelectPostForDownload(post: PostUiModel) {
        downloadPost = post
    }

    /**
     * Works on the passed model, not `post`; multi-image posts open the share chooser instead of
     * sharing one image.
     */
    fun onSharePost(context: Context, post: PostUiModel) {
        viewModelScope.launch {
            if (post.imageUrlList.isNotEmpty()) {
                onSelectContentForSharePost()
                return@launch
            }

            shareImageUseCase.share(
                ShareImageUseCase.Params(
                    context = context,
                    postId = post.postId,
                    imageUrl = post.imageUrl,
                    prompt = post.prompt,
                    highImageUrl = post.highResImageUrl,
                ),
            )
        }
    }

    /**
     * Loading is cleared back to None once sharing returns; only a failed video URL lookup
     * produces Failure. The image choice follows the same frame-then-image-list fallback as
     * onDownloadStory.
     */
    fun onShareStory(isVideo: Boolean, imageIndex: Int?, context: Context) {
        viewModelScope.launch {
            if (isVideo) {
                _shareStoryState.value = ShareStoryState.Loading(sharingPostId = post?.postId.orEmpty())
                val result = getVideoUrl()
                if (result is GetStoryVideoUseCase.Result.Success) {
                    shareVideo(context, result.videoUrl)
                    _shareStoryState.value = ShareStoryState.None
                } else {
                    _shareStoryState.value = ShareStoryState.Failure("Error sharing video")
                }
            } else {
                _shareStoryState.value = ShareStoryState.Loading(sharingPostId = post?.postId.orEmpty())
                shareImageUseCase
                    .share(
                        ShareImageUseCase.Params(
                            context = context,
                            postId = post?.postId.orEmpty(),
                            prompt = post?.prompt.orEmpty(),
                            imageUrl = post?.storyFrames?.getOrNull(imageIndex ?: 0)
                                ?: post?.imageUrlList?.getOrNull(imageIndex ?: 0) ?: "",
                            highImageUrl = "",
                        ),
                    )
                _shareStoryState.value = ShareStoryState.None
            }
        }
    }

    /**
     * The spin time is read before the profile and downloading-post collectors are launched, and
     * each call launches new collectors.
     */
    fun onStart() {
        viewModelScope.launch {
            _storySpinTimeMillis.value = datastore.getStorySpinTime()
            loadProfile()
            syncDownloadingPost()
        }
    }

    fun releasePlayer() {
        playerService.releasePlayer()
    }

    /**
     * The second argument tells the use case whether the post has an image list; PostDeleted is
     * set once the call returns, as its result is not inspected.
     */
    fun removePost(postUiModel: PostUiModel) {
        viewModelScope.launch {
            _uiState.value = PostDetailsUiState.Loading()
            removePostUseCase.remove(postUiModel.postId, postUiModel.imageUrlList.isNotEmpty())
            _uiState.value = PostDetailsUiState.PostDeleted
        }
    }

    fun sendButtonClickEvent(buttonName: String, context: Context, params: Map<String, Any>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(screenName: String, context: Context, params: Map<String, Any>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    /**
     * Three steps: fetch the story video URL, download it to a local URI, then share that URI. A
     * failed URL lookup, a download exception or a Failure from the share use case each end in
     * InstagramShareFailed; only a completed share returns to None.
     */
    fun shareVideoOnInstagram(context: Context) {
        viewModelScope.launch {
            _uiState.postValue(PostDetailsUiState.Loading(R.string.process_preparing_video))
            val result = getVideoUrl()
            if (result is GetStoryVideoUseCase.Result.Success) {
                val uri = downloadVideoUseCase(
                    DownloadVideoUseCase.Params(
                        videoUrl = result.videoUrl,
                        context = context,
                    )
                )
                // A failed Result always carries an exception, so this return covers every failed
                // download before the success branch.
                if (uri.exceptionOrNull() != null) {
                    _uiState.postValue(PostDetailsUiState.Failure.InstagramShareFailed)
                    return@launch
                }
                if (uri.isSuccess) {
                    val shareVideoOnInstagramResult = shareVideoOnInstagramUseCase.share(
                        ShareVideoOnInstagramUseCase.Params(
                            context = context,
                            videoUri = uri.getOrThrow(),
                        )
                    )
                    if (shareVideoOnInstagramResult is ShareVideoOnInstagramUseCase.Result.Failure) {
                        _uiState.postValue(PostDetailsUiState.Failure.InstagramShareFailed)
                    } else {
                        _uiState.postValue(PostDetailsUiState.None)
                    }
                }
            } else {
                _uiState.postValue(PostDetailsUiState.Failure.InstagramShareFailed)
            }
        }
    }

    /**
     * isLike carries the current liked state of the loaded post, and the use case decides the new
     * state. getPost starts its own coroutine, so None is set here right away while the reload
     * continues and posts its own Loading and None.
     */
    fun switchLike(postUiModel: PostUiModel) {
        viewModelScope.launch {
            _uiState.value = PostDetailsUiState.Loading()
            likePostUseCase.switch(
                postId = postUiModel.postId,
                isLike = post?.likeState?.value is PostUiModel.LikeState.Liked,
                isStory = postUiModel.isStoryCollection(),
            )
            post?.postId?.let { getPost(it) }
            _uiState.value = PostDetailsUiState.None
        }
    }

    /**
     * Passes the model's current visibility flag; the reload afterwards behaves as in switchLike.
     */
    fun switchShow(postUiModel: PostUiModel) {
        viewModelScope.launch {
            _uiState.value = PostDetailsUiState.Loading()
            showPostUseCase.switch(
                postId = postUiModel.postId,
                isShow = postUiModel.isShow.value,
                isStory = postUiModel.isStoryCollection(),
            )
            post?.postId?.let { getPost(it) }
            _uiState.value = PostDetailsUiState.None
        }
    }
}
