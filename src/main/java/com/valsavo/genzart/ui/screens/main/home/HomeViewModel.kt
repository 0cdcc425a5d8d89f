/*
 * Backs the home feed screen. It exposes the post list, the premium flag, UI state and story
 * share/download state, and runs each user action in a coroutine on viewModelScope through the
 * injected use cases, reporting the outcome through _uiState. It also drives an audio player in
 * one of two modes: a single URL through playAudio, or a list through playAudioList. Either mode
 * starts collectors that feed every player event into updateState, which loops or advances tracks.
 * onStart has to run first so the profile, the downloading post id and the posts get loaded. A
 * download reads the post and image index that were stored earlier by onSelectPostForDownload and
 * onSelectImageIndexForDownload.
 */
package com.valsavo.genzart.ui.screens.main.home

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectMute
import com.valsavo.genzart.base.extensions.collectPlayerState
import com.valsavo.genzart.base.extensions.launchPlaybackStateJob
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.audio.PlayerService
import com.valsavo.genzart.service.audio.model.PlaybackState
import com.valsavo.genzart.service.audio.model.PlayerStates
import com.valsavo.genzart.service.post.PostService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.service.video.VideoDownloadingService
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.DownloadStoryState
import com.valsavo.genzart.ui.screens.main.generation.story.text.result.ShareStoryState
import com.valsavo.genzart.ui.screens.main.home.model.HomeUiState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.avatar.DownloadAvatarUseCase
import com.valsavo.genzart.usecase.avatar.ShareAvatarOnInstagramUseCase
import com.valsavo.genzart.usecase.avatar.ShareAvatarUseCase
import com.valsavo.genzart.usecase.image.DownloadPostImageUseCase
import com.valsavo.genzart.usecase.post.FlagAvatarUseCase
import com.valsavo.genzart.usecase.post.FlagPostUseCase
import com.valsavo.genzart.usecase.post.GetStoryVideoUseCase
import com.valsavo.genzart.usecase.post.LikeAvatarUseCase
import com.valsavo.genzart.usecase.post.LikePostUseCase
import com.valsavo.genzart.usecase.post.RemoveAvatarUseCase
import com.valsavo.genzart.usecase.post.RemovePostUseCase
import com.valsavo.genzart.usecase.post.ShowAvatarUseCase
import com.valsavo.genzart.usecase.post.ShowPostUseCase
import com.valsavo.genzart.usecase.post.ViewPostUseCase
import com.valsavo.genzart.usecase.send.ShareImageUseCase
import com.valsavo.genzart.usecase.send.ShareVideoOnInstagramUseCase
import com.valsavo.genzart.usecase.send.ShareVideoUseCase
import com.valsavo.genzart.usecase.video.DownloadVideoUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * Several dependencies and backing flows are internal rather than private, so module-level
 * functions that receive this view model, such as the onSwitchLike and shareOnInstagram overloads,
 * can use and update them.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val postService: PostService,
    private val profileSessionService: ProfileSessionService,
    internal val shareImageUseCase: ShareImageUseCase,
    internal val likePostUseCase: LikePostUseCase,
    internal val showPostUseCase: ShowPostUseCase,
    private val removePostUseCase: RemovePostUseCase,
    private val dataStore: AppPreferencesDatastoreService,
    internal val downloadPostImageUseCase: DownloadPostImageUseCase,
    internal val viewPostUseCase: ViewPostUseCase,
    private val playerService: PlayerService,
    private val videoDownloadingService: VideoDownloadingService,
    private val getStoryVideoUseCase: GetStoryVideoUseCase,
    private val shareVideoUseCase: ShareVideoUseCase,
    private val shareVideoOnInstagramUseCase: ShareVideoOnInstagramUseCase,
    private val downloadVideoUseCase: DownloadVideoUseCase,
    private val flagPostUseCase: FlagPostUseCase,
    internal val eventLoggingHelper: EventLoggingHelper,
    internal val likeAvatarUseCase: LikeAvatarUseCase,
    private val removeAvatarUseCase: RemoveAvatarUseCase,
    private val flagAvatarUseCase: FlagAvatarUseCase,
    internal val showAvatarUseCase: ShowAvatarUseCase,
    internal val shareAvatarOnInstagramUseCase: ShareAvatarOnInstagramUseCase,
    private val downloadAvatarUseCase: DownloadAvatarUseCase,
    internal val shareAvatarUseCase: ShareAvatarUseCase,
) : ViewModel() {
    /**
     * Avatar image index chosen for the next download. A null value makes downloadAvatar use index
     * 0, and downloadAvatar resets it to null afterwards.
     */
    private var downloadImageIndex: Int? = null

    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets
    val posts: Flow<List<PostUiModel>> = postService.posts
    internal val _profile = MutableStateFlow<Profile?>(null)
    /**
     * Recomputed on each profile emission through mapLatest. hasPremium also reads the data store
     * and the upscaling count, so changes to those appear only when the profile next emits.
     */
    val isPremium: Flow<Boolean> = _profile.mapLatest { hasPremium() }
    /**
     * Written with postValue from coroutines. If several values are posted before the main thread
     * dispatches them, observers get only the last one, for example a quick Processing followed by
     * None.
     */
    internal val _uiState = MutableLiveData<HomeUiState>(HomeUiState.None)
    val uiState: LiveData<HomeUiState> = _uiState
    internal var downloadPost: PostUiModel? = null
    private val _playbackState = MutableStateFlow(PlaybackState(0L, 0L))
    val playbackState = _playbackState.asStateFlow()
    /**
     * Together these record the playback mode. playAudio empties the list and playAudioList blanks
     * the URL, and updateState uses an empty list to mean single-track mode.
     */
    var _audioUrl: String = ""
    var _audioUrlList: List<String> = emptyList()
    internal val _shareStoryState = MutableStateFlow<ShareStoryState>(ShareStoryState.None)
    val shareStoryState = _shareStoryState.asStateFlow()
    internal val _downloadStoryState = MutableStateFlow<DownloadStoryState>(DownloadStoryState.None)
    val downloadStoryState = _downloadStoryState.asStateFlow()
    /**
     * Mirrors videoDownloadingService.downloadingPostId once syncLoadingPostId has started
     * collecting.
     */
    internal val _downloadingPostId = MutableStateFlow<String?>(null)
    private val _scrollTop = MutableLiveData(false)
    val scrollTop: LiveData<Boolean> = _scrollTop
    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing
    /**
     * Replaced on every player event so that only one job writes _playbackState at a time.
     */
    private var playbackStateJob: Job? = null
    private val _isMuted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isMuted = _isMuted.asStateFlow()
    private val _storySpinTimeMillis = MutableStateFlow<Long?>(null)
    val storySpinTimeMillis = _storySpinTimeMillis.asStateFlow()
    /**
     * A value of -1 means no track has been chosen. Starting list playback sets it to 0.
     */
    private val _selectedTrackIndex = MutableStateFlow(-1)
    val selectedTrackIndex = _selectedTrackIndex.asStateFlow()
    /**
     * Both collector jobs are cancelled and relaunched on each player init, so reinitialising
     * never leaves duplicate collectors feeding updateState.
     */
    private var collectPlaybackStateJob: Job? = null
    private var collectMuteJob: Job? = null

    /**
     * Single-track setup. The collectors are started only after the player has been initialised
     * with the item.
     */
    private fun initPlayer(audioUrl: String) {
        val mediaItem = MediaItem.fromUri(audioUrl.toUri())
        playerService.initPlayer(mediaItem, true)
        observePlayerState()
    }

    /**
     * The collect call suspends for as long as the scope lives, so it runs in its own coroutine.
     */
    private fun loadProfile() {
        viewModelScope.launch {
            profileSessionService.collect { _profile.value = it }
        }
    }

    /**
     * Playback-state events go to updateState. Mute changes are written into _isMuted, which is
     * what onMute reads.
     */
    private fun observePlayerState() {
        collectPlaybackStateJob?.cancel()
        collectPlaybackStateJob =
            viewModelScope.collectPlayerState(
                myPlayer = playerService,
                updateState = { updateState(it) })

        collectMuteJob?.cancel()
        collectMuteJob = viewModelScope.collectMute(
            isMutedState = _isMuted,
            myPlayer = playerService)
    }

    fun onPlayPause(forcedValue: Boolean? = null) {
        playerService.playPause(forcedValue = forcedValue)
    }


    internal fun onSelectContentForSharePost() {
        viewModelScope.launch {
            _shareStoryState.value = ShareStoryState.ChooseContent
        }
    }

    /**
     * Writes only the index flow and does not call setUpTrack, unlike selectTrack. The player is
     * expected to have moved already when STATE_NEXT_TRACK arrives.
     */
    private fun onTrackSelected(index: Int) {
        if (_selectedTrackIndex.value == -1 || _selectedTrackIndex.value != index) {
            _selectedTrackIndex.value = index
        }
    }

    fun sendButtonClickEvent(
        context: Context,
        buttonName: String,
        params: Map<String, Any?>? = null
    ) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(
        context: Context,
        screenName: String,
        params: Map<String, Any?>? = null
    ) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    private fun syncLoadingPostId() {
        viewModelScope.launch {
            videoDownloadingService.downloadingPostId.collect {
                _downloadingPostId.value = it
            }
        }
    }

    /**
     * Cancels the previous job before launching a new one, so updates for an older state cannot
     * overwrite the current one.
     */
    private fun updatePlaybackState(state: PlayerStates) {
        playbackStateJob?.cancel()
        playbackStateJob = viewModelScope.launchPlaybackStateJob(
            playbackStateFlow = _playbackState,
            state = state,
            myPlayer = playerService)
    }

    /**
     * On STATE_END, single-track mode seeks to 0 and plays again, which loops the track, while
     * list mode restarts from track 0. On STATE_NEXT_TRACK the index advances through onNext.
     * Every state, including these two, is then passed on to the playback-state job.
     */
    internal fun updateState(state: PlayerStates) {
        if (state == PlayerStates.STATE_END) {
            if (_audioUrlList.isEmpty()) {
                playerService.seekToPosition(0L)
                playerService.playPause(true)
            } else {
                selectTrack(0)
            }
        }
        if (state == PlayerStates.STATE_NEXT_TRACK) {
            onNext()
        }
        updatePlaybackState(state)
    }

    fun clearState() {
        _uiState.postValue(HomeUiState.None)
    }

    /**
     * The elvis operator binds tighter than the or operator. A null profile therefore counts as
     * false, and premium is still true whenever the free subscription is enabled.
     */
    fun hasPremium(): Boolean =
        _profile.value?.hasAccessToPremium(authCurrentImages = postService.countUpscalingPosts()) ?: false ||
                dataStore.isEnabledFreeSubscription()

    /**
     * The index is reset to 0 before the player is initialised, so the collectors started
     * afterwards see a consistent first track.
     */
    fun initPlayerWithAudioList(audioUrls: List<String>) {
        _selectedTrackIndex.value = 0
        _audioUrlList = audioUrls
        val mediaItems = audioUrls.map { MediaItem.fromUri(it.toUri()) }
        playerService.initPlayerWithList(mediaItems, true)
        observePlayerState()
    }

    /**
     * Consumes the one-shot generated-image flag. scrollTop stays true until onScrolled posts
     * false.
     */
    fun onCheckGeneratedImage() {
        viewModelScope.launch {
            if (dataStore.isGeneratedImage()) {
                dataStore.setGeneratedImage(false)
                _scrollTop.postValue(true)
            }
        }
    }

    fun onClearDownloadStoryState() {
        _downloadStoryState.value = DownloadStoryState.None
    }

    fun onClearShareStoryState() {
        _shareStoryState.value = ShareStoryState.None
    }

    /**
     * Avatars are removed through removeAvatarUseCase. Other posts go through removePostUseCase
     * with their story flag. Either result maps to None or to Failure.Delete.
     */
    fun onDeletePost(post: PostUiModel) {
        viewModelScope.launch {
            _uiState.postValue(HomeUiState.Processing())
            val result = if (!post.isAvatar())
                removePostUseCase.remove(post.postId, post.isStory())
            else removeAvatarUseCase.remove(post.postId)
            val uiState = if (result.isSuccess) HomeUiState.None else HomeUiState.Failure.Delete
            _uiState.postValue(uiState)
        }
    }

    /**
     * The download helpers below read downloadPost and downloadImageIndex, so a post has to be
     * selected first. Otherwise the id falls back to an empty string and the index to 0.
     */
    fun onDownloadPost(context: Context, hasPermission: Boolean) {
        viewModelScope.launch {
            downloadPostAction(
                hasPermission = hasPermission,
                context = context,
            )
        }
    }

    fun onDownloadStory(context: Context, isVideo: Boolean, post: PostUiModel, selectedImageIndex: Int?
    ) {
        viewModelScope.launch {
            downloadStoryAction(
                isVideo = isVideo,
                post = post,
                context = context,
                selectedImageIndex = selectedImageIndex,
            )
        }
    }

    /**
     * Avatar stories and avatar portraits are both flagged through flagAvatarUseCase and differ
     * only in the logged button name. Other posts are flagged with isStoryCollection as the story
     * flag, whereas deletion uses isStory.
     */
    fun onFlagPost(context: Context, post: PostUiModel) {
        viewModelScope.launch {
            _uiState.postValue(HomeUiState.Processing())
            val result = if (!post.isAvatarStory()) {
                if (post.isAvatar()) {
                    eventLoggingHelper.logButtonClick(context, "Avatar_Portrait_Cell_Flag_Button")
                    flagAvatarUseCase.flag(post.postId)
                } else {
                    if(post.isStoryCollection()){
                        eventLoggingHelper.logButtonClick(context, "Story_Cell_Flag_Button")
                    }else{
                        eventLoggingHelper.logButtonClick(context, "Post_Cell_Flag_Button")
                    }

                    flagPostUseCase.flag(id = post.postId, isStory = post.isStoryCollection())
                }
            } else {
                eventLoggingHelper.logButtonClick(context, "Avatar_Story_Cell_Flag_Button")
                flagAvatarUseCase.flag(post.postId)
            }
            val uiState =
                if (result.isSuccess) {
                    HomeUiState.None
                } else {
                    HomeUiState.Failure.Flag
                }
            _uiState.postValue(uiState)
        }
    }

    fun onLoadNextPosts(pagerPage: Int) {
        viewModelScope.launch {
            postService.loadNextPosts(pagerPage = pagerPage)
        }
    }

    /**
     * Toggles against the mirrored _isMuted. The flag itself changes only when the mute collector
     * reports back from the player.
     */
    fun onMute() {
        if (_isMuted.value) playerService.setMute(false)
        else playerService.setMute(true)
    }

    /**
     * Advances only while a next track exists. With 3 tracks, index 1 becomes 2, and index 2 stays
     * where it is. With an empty list the bound is -1, so nothing happens.
     */
    fun onNext() {
        if (_selectedTrackIndex.value < _audioUrlList.size - 1)
            onTrackSelected(_selectedTrackIndex.value + 1)
    }

    /**
     * Skips the call if a refresh is already marked as running, and clears the flag after
     * refreshAllPosts returns.
     */
    fun onRefresh() {
        viewModelScope.launch {
            if (_isRefreshing.value != true) {
                _isRefreshing.postValue(true)
                postService.refreshAllPosts()
                _isRefreshing.postValue(false)
            }
        }
    }

    fun onScrolled() {
        _scrollTop.postValue(false)
    }

    fun onSelectImageIndexForDownload(index: Int?) {
        downloadImageIndex = index
    }

    fun onSelectPostForDownload(post: PostUiModel) {
        downloadPost = post
    }

    fun onSharePost(context: Context, post: PostUiModel, selectedImageIndex: Int?) {
        viewModelScope.launch {
            sharePostAction(
                context = context,
                post = post,
                selectedImageIndex = selectedImageIndex,
            )
        }
    }

    fun onShareStory(isVideo: Boolean, post: PostUiModel, selectedImageIndex: Int?, context: Context) {
        viewModelScope.launch {
            shareStoryAction(
                isVideo = isVideo,
                post = post,
                context = context,
                selectedImageIndex = selectedImageIndex,
            )
        }
    }

    /**
     * The profile and downloading-id collectors run in child coroutines, so they do not block the
     * post refresh that follows them.
     */
    fun onStart() {
        viewModelScope.launch {
            _storySpinTimeMillis.value = dataStore.getStorySpinTime()
            loadProfile()
            syncLoadingPostId()
            postService.refreshAllPosts()
        }
    }

    /**
     * Delegates to the overload that takes the view model. Its parameter list differs, so this is
     * not a recursive call.
     */
    fun onSwitchLike(context: Context, post: PostUiModel) {
        viewModelScope.launch {
            onSwitchLike(post = post, viewModel = this@HomeViewModel, context = context,)
        }
    }

    fun onSwitchShowPost(post: PostUiModel) {
        viewModelScope.launch {
            onSwitchShowPost(post = post, viewModel = this@HomeViewModel,)
        }
    }

    fun onViewPost(post: PostUiModel?) {
        viewModelScope.launch {
            onViewPost(post = post, viewModel = this@HomeViewModel,)
        }
    }

    /**
     * A blank URL releases the player instead of initialising it. The list is cleared either way,
     * so updateState treats playback as single-track.
     */
    fun playAudio(audioUrl: String) {
        _audioUrlList = emptyList()
        _audioUrl = audioUrl
        if (audioUrl.isBlank()) releasePlayer()
        else initPlayer(audioUrl)
    }

    /**
     * An empty list releases the player. Otherwise list playback starts at track 0.
     */
    fun playAudioList(audioUrlList: List<String>) {
        _audioUrl = ""
        _audioUrlList = audioUrlList
        if (audioUrlList.isEmpty()) releasePlayer()
        else initPlayerWithAudioList(audioUrlList)
    }

    fun releasePlayer() {
        playerService.releasePlayer()
    }

    /**
     * Out-of-range requests wrap to the first track. With 3 tracks, index 3 or -1 selects track 0
     * and index 2 selects track 2. Nothing happens when no list is loaded.
     */
    fun selectTrack(index: Int) {
        if (_audioUrlList.isNotEmpty()) {
            if (index < 0 || index == _audioUrlList.size) {
                _selectedTrackIndex.value = 0
                playerService.setUpTrack(index = 0, isTrackPlay = true)
            } else {
                _selectedTrackIndex.value = index
                playerService.setUpTrack(index = index, isTrackPlay = true)
            }
        }
    }

    internal suspend fun getVideoUrl(post: PostUiModel): GetStoryVideoUseCase.Result {
        val params = GetStoryVideoUseCase.Params(postId = post.postId)
        return getStoryVideoUseCase.get(params = params)
    }

    internal suspend fun shareVideo(context: Context, videoUrl: String) {
        val params = ShareVideoUseCase.Params(context = context, videoUri = videoUrl)
        shareVideoUseCase.share(params = params)
    }

    fun shareOnInstagram(post: PostUiModel, selectedImageIndex: Int?, context: Context) {
        viewModelScope.launch {
            shareOnInstagram(
                post = post,
                context = context,
                selectedImageIndex = selectedImageIndex,
                viewModel = this@HomeViewModel,
            )
        }
    }

    /**
     * The selected post id is passed along so the service can report which post is downloading
     * through downloadingPostId.
     */
    internal fun downloadVideo(videoUrl: String, context: Context) {
        val postId = downloadPost?.postId ?: ""
        videoDownloadingService.downloadVideo(
            postId = postId,
            videoUrl = videoUrl,
            context = context
        )
    }

    /**
     * Posts Downloaded or Failure.Download. It then clears both selections so the next download
     * starts from nothing.
     */
    suspend fun downloadAvatar(context: Context) {
        val postId = downloadPost?.postId ?: ""
        val index = downloadImageIndex ?: 0
        val downloadAvatarParams =
            DownloadAvatarUseCase.Params(context = context, avatarId = postId, avatarIndex = index)
        val result = downloadAvatarUseCase.download(downloadAvatarParams)
        val newUiState = if (result.isSuccess) HomeUiState.Downloaded else HomeUiState.Failure.Download
        _uiState.postValue(newUiState)
        downloadPost = null
        downloadImageIndex = null
    }

    /**
     * Runs three steps: fetch the story video URL, download it locally, then hand the downloaded
     * URI to the Instagram share. A failure at any step posts InstagramShareFailed, and only a
     * completed share posts None. The inner result and params shadow the outer ones.
     */
    fun shareVideoOnInstagram(post: PostUiModel, context: Context) {
        viewModelScope.launch {
            _uiState.postValue(HomeUiState.Processing(R.string.process_preparing_video))
            when (val result = getVideoUrl(post)) {
                is GetStoryVideoUseCase.Result.Success -> {
                    val params = DownloadVideoUseCase.Params(
                        videoUrl = result.videoUrl,
                        context = context,
                    )
                    val result = downloadVideoUseCase.invoke(params = params)
                    if (result.isFailure) {
                        _uiState.postValue(HomeUiState.Failure.InstagramShareFailed)
                    }
                    result.onSuccess {
                        val params =
                            ShareVideoOnInstagramUseCase.Params(context = context, videoUri = it)
                        if (shareVideoOnInstagramUseCase.share(params) is ShareVideoOnInstagramUseCase.Result.Failure) {
                            _uiState.postValue(HomeUiState.Failure.InstagramShareFailed)
                        } else {
                            _uiState.postValue(HomeUiState.None)
                        }
                    }
                }

                is GetStoryVideoUseCase.Result.Failure -> {
                    _uiState.postValue(HomeUiState.Failure.InstagramShareFailed)
                }
            }
        }
    }
}
