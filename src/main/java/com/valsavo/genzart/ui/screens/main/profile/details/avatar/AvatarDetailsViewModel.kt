/*
 * Backs an avatar detail screen. It loads one post by id into `avatar` and runs the screen's
 * actions through injected use cases: download, share, Instagram share, like, show toggle, flag
 * and delete. Each action reads the post id from `avatar`, so `getPost` has to succeed first. Each
 * action sets `uiState` to Loading, awaits its use case, then sets a result state for the UI to
 * react to. `start` separately loads the story spin time from preferences.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.avatar

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.avatar.DownloadAvatarUseCase
import com.valsavo.genzart.usecase.avatar.GetAvatarUseCase
import com.valsavo.genzart.usecase.avatar.ShareAvatarOnInstagramUseCase
import com.valsavo.genzart.usecase.avatar.ShareAvatarUseCase
import com.valsavo.genzart.usecase.post.FlagAvatarUseCase
import com.valsavo.genzart.usecase.post.LikeAvatarUseCase
import com.valsavo.genzart.usecase.post.RemoveAvatarUseCase
import com.valsavo.genzart.usecase.post.ShowAvatarUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AvatarDetailsViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val shareAvatarOnInstagramUseCase: ShareAvatarOnInstagramUseCase,
    private val downloadAvatarUseCase: DownloadAvatarUseCase,
    private val shareAvatarUseCase: ShareAvatarUseCase,
    private val showAvatarUseCase: ShowAvatarUseCase,
    private val likeAvatarUseCase: LikeAvatarUseCase,
    private val removeAvatarUseCase: RemoveAvatarUseCase,
    private val flagAvatarUseCase: FlagAvatarUseCase,
    private val getAvatarUseCase: GetAvatarUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
    private val datastore: AppPreferencesDatastoreService
) : ViewModel() {

    val insets = insetsService.insets

    /**
     * Begins as Loading, so the screen shows progress until `getPost` or `clearState` replaces it.
     */
    private val _uiState = MutableStateFlow<AvatarDetailsUiState>(AvatarDetailsUiState.Loading())
    val uiState: StateFlow<AvatarDetailsUiState> = _uiState.asStateFlow()

    /**
     * Held as Compose state so the UI recomposes whenever `getPost` stores a newly loaded post;
     * only this class can assign it.
     */
    var avatar by mutableStateOf<PostUiModel?>(null)
        private set

    /**
     * Set by `onSelectAvatar` and read only by `onDownloadPost`; the share methods receive their
     * index as an argument instead.
     */
    var selectedAvatarIndex = 0
    /**
     * Holds the audio url from the first load whose url is non-blank; later reloads do not replace
     * it.
     */
    private var audioUrl = ""
    /**
     * Stays null until the datastore read launched by `start` completes.
     */
    private val _storySpinTimeMillis = MutableStateFlow<Long?>(null)
    val storySpinTimeMillis: StateFlow<Long?> = _storySpinTimeMillis.asStateFlow()

    fun onSelectAvatar(index: Int) {
        selectedAvatarIndex = index
    }

    /**
     * Must be called for `storySpinTimeMillis` to be filled; nothing else in this class reads the
     * datastore.
     */
    fun start() {
        viewModelScope.launch {
            _storySpinTimeMillis.value = datastore.getStorySpinTime()
        }
    }

    /**
     * The use case's outcome is not inspected, so the state always moves from Loading to None.
     */
    fun flagAvatar() {
        viewModelScope.launch {
            _uiState.update { AvatarDetailsUiState.Loading() }
            flagAvatarUseCase.flag(avatar?.postId ?: "")
            _uiState.update { AvatarDetailsUiState.None }
        }
    }


    fun sendButtonClickEvent(context: Context, buttonName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    /**
     * Permission is checked before Loading is shown. Without it no download runs and the UI gets
     * Failure.Permissions.
     */
    fun onDownloadPost(context: Context, hasPermission: Boolean) {
        viewModelScope.launch {
            if (hasPermission) {
                _uiState.value = AvatarDetailsUiState.Loading()
                val result = downloadAvatarUseCase.download(
                    DownloadAvatarUseCase.Params(
                        context = context,
                        avatarId = avatar?.postId ?: "",
                        avatarIndex = selectedAvatarIndex
                    )
                )

                handleDownloadResult(result)
            } else {
                _uiState.value = AvatarDetailsUiState.Failure.Permissions
            }
        }
    }

    /**
     * A failed Result maps to InstagramShareFailed; success clears the state to None.
     */
    fun onShareAvatarInstagram(context: Context, avatarIndex: Int) {
        viewModelScope.launch {
            _uiState.value = AvatarDetailsUiState.Loading()
            val result = shareAvatarOnInstagramUseCase.share(
                ShareAvatarOnInstagramUseCase.Params(
                    context = context,
                    avatarId = avatar?.postId ?: "",
                    avatarIndex = avatarIndex
                )
            )
            if (result.isSuccess) {
                _uiState.value = AvatarDetailsUiState.None
            } else {
                _uiState.value = AvatarDetailsUiState.Failure.InstagramShareFailed
            }
        }
    }

    /**
     * The share result is not inspected, so the state ends at None whatever happens.
     */
    fun onShareAvatar(context: Context, avatarIndex: Int) {
        viewModelScope.launch {
            _uiState.value = AvatarDetailsUiState.Loading()
            shareAvatarUseCase.share(
                ShareAvatarUseCase.Params(
                    context = context,
                    avatarId = avatar?.postId ?: "",
                    prompt = avatar?.prompt ?: "",
                    avatarIndex = avatarIndex
                )
            )
            _uiState.value = AvatarDetailsUiState.None
        }
    }

    /**
     * Uses the `postValue` extension rather than direct assignment. Any result other than Success
     * maps to Failure.Other and leaves `avatar` unchanged.
     */
    fun getPost(postId: String) {
        viewModelScope.launch {
            _uiState.postValue(AvatarDetailsUiState.Loading())
            val state = when (val result = getAvatarUseCase.get(postId)) {
                is GetAvatarUseCase.Result.Success -> {
                    // Keeps the first non-blank url. For example, a first load with url "a"
                    // followed by a reload returning "b" leaves `audioUrl` as "a".
                    if (audioUrl.isBlank()) {
                        result.post.connectedAudioUrl.isBlank()
                        audioUrl = result.post.connectedAudioUrl
                    }
                    avatar = result.post
                    AvatarDetailsUiState.None
                }
                else -> AvatarDetailsUiState.Failure.Other
            }

            _uiState.postValue(state)
        }
    }

    /**
     * Passes whether the post is liked now, so the use case can toggle it.
     */
    fun switchLike() {
        viewModelScope.launch {
            _uiState.update { AvatarDetailsUiState.Loading() }
            likeAvatarUseCase.switch(avatar?.postId ?: "", avatar?.likeState?.value is PostUiModel.LikeState.Liked)
            // `getPost` starts its own coroutine and returns at once, so the None set next can
            // land before the reload finishes. The reload then posts its own Loading and final
            // state.
            avatar?.postId?.let { getPost(it) }
            _uiState.update { AvatarDetailsUiState.None }
        }
    }

    fun switchShow() {
        viewModelScope.launch {
            _uiState.update { AvatarDetailsUiState.Loading() }
            // A null avatar or null `isShow` is treated as not shown.
            showAvatarUseCase.switch(avatar?.postId ?: "", avatar?.isShow?.value ?: false)
            avatar?.postId?.let { getPost(it) }
            _uiState.update { AvatarDetailsUiState.None }
        }
    }

    /**
     * Returns to the idle state, for example after the UI has acted on Downloaded, PostDeleted or
     * a failure.
     */
    fun clearState() {
        _uiState.value = AvatarDetailsUiState.None
    }

    /**
     * Called only by `onDownloadPost`. It maps success to Downloaded and any failure to
     * Failure.Download.
     */
    private fun handleDownloadResult(result: Result<Unit>) {
        if (result.isSuccess) {
            _uiState.value = AvatarDetailsUiState.Downloaded
        } else {
            _uiState.value = AvatarDetailsUiState.Failure.Download
        }
    }

    /**
     * Called only by `onDelete`. Success posts PostDeleted and any failure posts Failure.Other.
     */
    private fun handleResult(result: Result<Unit>) {
        if (result.isSuccess) {
            _uiState.postValue(AvatarDetailsUiState.PostDeleted)
        } else {
            val exception = result.exceptionOrNull()
            val message = exception?.message.toString()
            _uiState.postValue(AvatarDetailsUiState.Failure.Other)
        }
    }

    /**
     * The result is handed to `handleResult`, so a successful delete ends in PostDeleted rather
     * than None.
     */
    fun onDelete() {
        viewModelScope.launch {
            _uiState.update { AvatarDetailsUiState.Loading() }
            val result = removeAvatarUseCase.remove(avatar?.postId ?: "")
            handleResult(result)
        }
    }
}
