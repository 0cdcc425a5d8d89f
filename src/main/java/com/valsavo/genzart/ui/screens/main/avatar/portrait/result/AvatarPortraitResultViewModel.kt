/*
 * Drives a screen that shows one avatar post and its actions. start tells the session service
 * which avatar to sync, then collects the posts it emits; each post is mapped to a PostUiModel and
 * placed in avatar. Every action (download, share, Instagram share, publish, flag) reads its id
 * from that avatar and reports progress through the single uiState flow, usually Loading first and
 * then a result. Actions called before any post arrives use an empty id, or do nothing in the case
 * of flagPost. onCleared clears the session service when the ViewModel ends.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.result

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.model.Post
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.avatar.AvatarSessionService
import com.valsavo.genzart.service.post.PostService
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.usecase.avatar.DownloadAvatarUseCase
import com.valsavo.genzart.usecase.avatar.PostAvatarUseCase
import com.valsavo.genzart.usecase.avatar.ShareAvatarOnInstagramUseCase
import com.valsavo.genzart.usecase.avatar.ShareAvatarUseCase
import com.valsavo.genzart.usecase.post.FlagAvatarUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarPortraitResultViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val downloadAvatarUseCase: DownloadAvatarUseCase,
    private val flagAvatarUseCase: FlagAvatarUseCase,
    private val shareAvatarOnInstagramUseCase: ShareAvatarOnInstagramUseCase,
    private val shareAvatarUseCase: ShareAvatarUseCase,
    private val avatarSessionService: AvatarSessionService,
    private val eventLoggingHelper: EventLoggingHelper,
    private val dataStore: AppPreferencesDatastoreService,
    private val postAvatarUseCase: PostAvatarUseCase,
    private val imageFilterDao: ImageFilterDao,
    private val postService: PostService,
    private val postMapper: PostMapper,
) : ViewModel() {
    /**
     * Nothing in this class changes this value, so it stays 0; both share actions pass it as
     * avatarIndex.
     */
    private var currentAvatarIndex: Int = 0

    val insets = insetsService.insets

    /**
     * Stays null until the coroutine started by getStorySpinTime reads the value from the
     * datastore.
     */
    private val _storySpinTimeMillis = MutableStateFlow<Long?>(null)
    val storySpinTimeMillis: StateFlow<Long?> = _storySpinTimeMillis.asStateFlow()

    /**
     * Starts as Loading, so the screen waits until handlePost posts None or Posted.
     */
    private val _uiState = MutableStateFlow<AvatarPortraitResultUiState>(AvatarPortraitResultUiState.Loading)
    val uiState: StateFlow<AvatarPortraitResultUiState> = _uiState.asStateFlow()

    private val _avatar = MutableStateFlow<PostUiModel?>(null)
    val avatar: StateFlow<PostUiModel?> = _avatar.asStateFlow()

    private fun getStorySpinTime() {
        viewModelScope.launch {
            _storySpinTimeMillis.value = dataStore.getStorySpinTime()
        }
    }

    private fun handleDownloadResult(result: Result<Unit>) {
        // Success becomes SuccessfulDownload; a failure becomes Failure.Other carrying the
        // exception message, or an empty string when the message is null.
        _uiState.value = result.fold(
            onSuccess = { AvatarPortraitResultUiState.SuccessfulDownload },
            onFailure = { exception ->
                AvatarPortraitResultUiState.Failure.Other(exception.message.orEmpty())
            },
        )
    }

    /**
     * Runs in its own coroutine for each emitted post, so each run ends on its own without
     * stopping the collector in start.
     */
    private fun handlePost(post: Post?) = viewModelScope.launch {
        post ?: return@launch

        // error throws IllegalStateException inside this coroutine when no user id is stored, and
        // the post is never shown.
        val userId = dataStore.getUserId() ?: error("User id is missing")
        val filterName = imageFilterDao.getNameByCode(post.filterCode)

        val postUiModel = postMapper.mapToUi(
            userId = userId,
            input = post,
            filterName = filterName,
        )

        _avatar.postValue(postUiModel)

        // When the mapped post is marked as shown, the published copy is updated and the state
        // becomes Posted. The thrown CancellationException is the same type as the coroutine one
        // on the JVM, so it ends only this launched job rather than counting as a failure.
        if (_avatar.value?.isShow?.value == true) {
            postService.updatePublishedPost(postUiModel)
            _uiState.postValue(AvatarPortraitResultUiState.Posted)
            throw CancellationException()
        } else {
            _uiState.postValue(AvatarPortraitResultUiState.None)
        }
    }

    fun sendButtonClickEvent(
        buttonName: String,
        params: Map<String, Any>? = null,
        context: Context,
    ) {
        // Forwards the call unchanged to the logging helper. The caller supplies the Context.
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(
        screenName: String,
        params: Map<String, Any>? = null,
        context: Context,
    ) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    fun flagPost() {
        viewModelScope.launch {
            // Does nothing until a post has been loaded into avatar.
            val postId = avatar.value?.postId ?: return@launch
            flagAvatarUseCase.flag(
                id = postId,
            ).onSuccess {
                _uiState.postValue(AvatarPortraitResultUiState.Flagged)
            }.onFailure { exception ->
                _uiState.postValue(
                    AvatarPortraitResultUiState.Failure.Other(exception.message.orEmpty()),
                )
            }
        }
    }

    fun onClearState() {
        // Returns the screen to its idle state, for example after it has handled a one-shot state
        // such as Flagged or SuccessfulDownload.
        _uiState.value = AvatarPortraitResultUiState.None
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the avatar session held by the service when this screen's ViewModel is
        // destroyed.
        avatarSessionService.clear()
    }

    fun onDownloadPost(
        context: Context,
        hasPermission: Boolean,
    ) {
        viewModelScope.launch {
            // Without permission the state becomes Failure.Permissions and no download is tried.
            if (hasPermission) {
                _uiState.value = AvatarPortraitResultUiState.Loading

                val postId = avatar.value?.postId.orEmpty()
                downloadAvatarUseCase.download(
                    params = DownloadAvatarUseCase.Params(
                        context = context,
                        avatarId = postId,
                        avatarIndex = 0,
                    ),
                ).let(::handleDownloadResult)
            } else {
                _uiState.value = AvatarPortraitResultUiState.Failure.Permissions
            }
        }
    }

    fun onShareAvatar(context: Context) {
        viewModelScope.launch {
            _uiState.value = AvatarPortraitResultUiState.Loading
            shareAvatarUseCase.share(
                params = ShareAvatarUseCase.Params(
                    context = context,
                    avatarId = avatar.value?.postId.orEmpty(),
                    prompt = avatar.value?.prompt.orEmpty(),
                    avatarIndex = currentAvatarIndex,
                ),
            )
            // The return value of share is not read, so the state goes back to None whatever the
            // outcome.
            _uiState.value = AvatarPortraitResultUiState.None
        }
    }

    fun onShareAvatarInstagram(context: Context) {
        viewModelScope.launch {
            _uiState.value = AvatarPortraitResultUiState.Loading
            shareAvatarOnInstagramUseCase.share(
                params = ShareAvatarOnInstagramUseCase.Params(
                    context = context,
                    avatarId = avatar.value?.postId.orEmpty(),
                    avatarIndex = currentAvatarIndex,
                ),
            )

            // The result is ignored here as well, so the state always returns to None once share
            // returns.
            _uiState.value = AvatarPortraitResultUiState.None
        }
    }

    fun postAvatar() {
        viewModelScope.launch {
            _uiState.value = AvatarPortraitResultUiState.Loading
            // On success the state stays at Loading. Only the session posts handled in handlePost
            // move it on to Posted or None.
            postAvatarUseCase.post(
                avatarId = avatar.value?.postId.orEmpty(),
            ).onFailure { exception ->
                _uiState.value = AvatarPortraitResultUiState.Failure.Other(
                    exception.message.orEmpty(),
                )
            }
        }
    }

    fun start(avatarId: String) {
        // The id is handed to the session service first; the collector below then handles what the
        // service emits. Calling start again would add a second collector.
        avatarSessionService.syncAvatar(
            id = avatarId,
        )

        getStorySpinTime()
        viewModelScope.launch {
            avatarSessionService.collect { post ->
                handlePost(post)
            }
        }
    }
}
