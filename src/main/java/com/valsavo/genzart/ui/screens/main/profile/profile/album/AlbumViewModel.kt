/*
 * Backs the profile album screen by streaming the current user's posts as paged album items and
 * running show/hide, delete and like actions on them. The stored user id flow drives the pager
 * through flatMapLatest, so each newly emitted id builds a fresh pager. Each action sets uiState
 * to Loading, calls the use case that matches the item's subtype, then sets None or Failure.
 * Successful deletions go into a shared id set that filters the cached pages, so removed items
 * disappear without a reload. Visibility and like changes are applied by mutating the item's own
 * state holders.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.album

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.paging.post.PagerFactory
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.ui.screens.main.profile.profile.model.AlbumImageUiModel
import com.valsavo.genzart.usecase.post.LikeAvatarUseCase
import com.valsavo.genzart.usecase.post.LikePostUseCase
import com.valsavo.genzart.usecase.post.RemoveAvatarUseCase
import com.valsavo.genzart.usecase.post.RemovePostUseCase
import com.valsavo.genzart.usecase.post.ShowAvatarUseCase
import com.valsavo.genzart.usecase.post.ShowPostUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumViewModel @Inject constructor(
    internal val pagerFactory: PagerFactory,
    private val removePostUseCase: RemovePostUseCase,
    private val removeAvatarUseCase: RemoveAvatarUseCase,
    private val likeImageUseCase: LikePostUseCase,
    private val likeAvatarUseCase: LikeAvatarUseCase,
    private val showAvatarUseCase: ShowAvatarUseCase,
    private val showImageUseCase: ShowPostUseCase,
    private val dataStore: AppPreferencesDatastoreService,
    private val postMapper: PostMapper,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    private val _uiState = MutableStateFlow<AlbumScreenUiState>(AlbumScreenUiState.None)
    val uiState: StateFlow<AlbumScreenUiState> = _uiState.asStateFlow()

    /**
     * Collection starts at once, so the pager is first built with the initial value before the
     * stored id arrives. flatMapLatest cancels that pager as soon as the real id is emitted.
     */
    private val _userId = loadUserId().stateIn(viewModelScope, SharingStarted.Eagerly, "")

    // Ids of items removed successfully; they are filtered out of the pager.
    private val _deletedPostIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * cachedIn sits before combine. A new deleted-id set therefore re-filters the already cached
     * pages instead of fetching again. The user id is passed as both pager arguments. Items whose
     * mapped url is blank are dropped before the deletion filter runs.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val imagesPager: Flow<PagingData<AlbumImageUiModel>> = _userId
        .flatMapLatest { userId ->
            // Start the pager
            pagerFactory.getOtherUsersFeedPager(userId, userId)
                .map { pagingData ->
                    pagingData
                        .map { postMapper.mapToAlbumImageUiModel(it) }
                        .filter { it.url.isNotBlank() }
                }
                .cachedIn(viewModelScope)
                // Merge with deletion state
                .combine(_deletedPostIds) { pagingData, deletedIds ->
                    pagingData.filter { !deletedIds.contains(it.id) }
                }
        }


    /**
     * A new set is built on success, so the StateFlow emits and the pager re-filters. Adding an id
     * that is already present gives an equal set, and nothing is emitted.
     */
    private fun handleDeletionResult(result: Result<Unit>, deletedId: String) {
        if (result.isSuccess) {
            _deletedPostIds.value = _deletedPostIds.value + deletedId
            _uiState.postValue(AlbumScreenUiState.None)
        } else {
            // toString on a null message yields the text "null" rather than an empty string.
            val message = result.exceptionOrNull()?.message.toString()
            _uiState.postValue(AlbumScreenUiState.Failure(message))
        }
    }

    /**
     * checkNotNull throws when no user id is stored. catch turns that into a Failure state and the
     * flow ends without emitting, so _userId keeps its initial value.
     */
    private fun loadUserId() = dataStore.getUserIdFlow()
        .map { checkNotNull(it) { "User is logged out" } }
        .catch { e ->
            _uiState.postValue(
                AlbumScreenUiState.Failure(e.localizedMessage ?: "Unknown error")
            )
        }

    /**
     * The current visible value is sent to the use case. Story and Image share the post use case
     * and differ only in the boolean flag, while Avatar uses its own use case.
     */
    fun changeItemVisibility(context: Context, imageUiModel: AlbumImageUiModel) {
        viewModelScope.launch {
            _uiState.postValue(AlbumScreenUiState.Loading)
            val result = when (imageUiModel) {
                is AlbumImageUiModel.Story -> {
                    eventLoggingHelper.logButtonClick(context, "Profile_Post_Cell_Publish_Button")
                    showImageUseCase.switch(imageUiModel.id, imageUiModel.visible.value, true)
                }
                is AlbumImageUiModel.Avatar -> {
                    if(imageUiModel.isStory) eventLoggingHelper.logButtonClick(context, "Profile_Avatar_Story_Cell_Publish_Button")
                    else eventLoggingHelper.logButtonClick(context, "Profile_Avatar_Portrait_Cell_Publish_Button")

                    showAvatarUseCase.switch(imageUiModel.id, imageUiModel.visible.value)
                }
                is AlbumImageUiModel.Image -> {
                    eventLoggingHelper.logButtonClick(context, "Profile_Post_Cell_Publish_Button")
                    showImageUseCase.switch(imageUiModel.id, imageUiModel.visible.value, false)
                }
            }
            // Only a successful call flips the local flag, which keeps the item in step with the
            // server. A failure leaves the item unchanged and still ends in None, not Failure.
            if(result.isSuccess){
                imageUiModel.visible.value = !imageUiModel.visible.value
            }
            _uiState.postValue(AlbumScreenUiState.None)
        }
    }

    /**
     * Resets to None, for example after the screen has shown a Failure.
     */
    fun clearState() {
        _uiState.postValue(AlbumScreenUiState.None)
    }

    /**
     * The button click is logged first, then the item is removed by the use case for its subtype.
     * handleDeletionResult then decides whether the item leaves the pager or a Failure is shown.
     */
    fun deleteImage(context: Context, imageUiModel: AlbumImageUiModel) {
        viewModelScope.launch {
            _uiState.postValue(AlbumScreenUiState.Loading)
            val result = when (imageUiModel) {
                is AlbumImageUiModel.Story -> {
                    eventLoggingHelper.logButtonClick(context, "Profile_Post_Cell_Remove_Button")
                    removePostUseCase.remove(imageUiModel.id, true)
                }
                is AlbumImageUiModel.Avatar -> {
                    if(imageUiModel.isStory) eventLoggingHelper.logButtonClick(context, "Profile_Avatar_Story_Cell_Remove_Button")
                    else eventLoggingHelper.logButtonClick(context, "Profile_Avatar_Portrait_Cell_Remove_Button")

                    removeAvatarUseCase.remove(imageUiModel.id)
                }
                is AlbumImageUiModel.Image -> {
                    eventLoggingHelper.logButtonClick(context, "Profile_Post_Cell_Remove_Button")
                    removePostUseCase.remove(imageUiModel.id, false)
                }
            }
            handleDeletionResult(result, imageUiModel.id)
        }
    }

    /**
     * The current liked value is sent to the use case, so the call toggles it. Story and Image
     * share the post use case with a flag, as in changeItemVisibility.
     */
    fun likeImage(context: Context, imageUiModel: AlbumImageUiModel) {
        viewModelScope.launch {
            _uiState.postValue(AlbumScreenUiState.Loading)
            val result = when (imageUiModel) {
                is AlbumImageUiModel.Story -> {
                    eventLoggingHelper.logButtonClick(context, "Profile_Post_Cell_Like_Button")
                    likeImageUseCase.switch(imageUiModel.id, imageUiModel.liked.value, true)
                }
                is AlbumImageUiModel.Avatar -> {
                    if(imageUiModel.isStory) eventLoggingHelper.logButtonClick(context, "Profile_Avatar_Story_Cell_Like_Button")
                    else eventLoggingHelper.logButtonClick(context, "Profile_Avatar_Portrait_Cell_Like_Button")
                    likeAvatarUseCase.switch(imageUiModel.id, imageUiModel.liked.value)
                }
                is AlbumImageUiModel.Image -> {
                    eventLoggingHelper.logButtonClick(context, "Profile_Post_Cell_Like_Button")
                    likeImageUseCase.switch(imageUiModel.id, imageUiModel.liked.value, false)
                }
            }
            if(result.isSuccess){
                imageUiModel.liked.value = !imageUiModel.liked.value
                // This line reads liked after it has been flipped. Liking with 4 likes gives liked
                // true and 5, and unliking from 5 gives liked false and 4.
                imageUiModel.likesAmount.value = if(imageUiModel.liked.value) imageUiModel.likesAmount.value + 1 else imageUiModel.likesAmount.value - 1
            }
            _uiState.postValue(AlbumScreenUiState.None)
        }
    }
}
