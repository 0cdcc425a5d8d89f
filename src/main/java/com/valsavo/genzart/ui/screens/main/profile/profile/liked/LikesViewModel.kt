/*
 * Feeds the liked-items screen a paged flow of UI models and a screen state flow. The stored user
 * id drives the pager, and a missing id becomes a Failure state. removeLike and clearState only
 * change the state flow, not the pager.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.liked

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.paging.post.PagerFactory
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.ui.screens.main.profile.profile.model.LikedImageUiModel
import com.valsavo.genzart.usecase.post.LikeAvatarUseCase
import com.valsavo.genzart.usecase.post.LikePostUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LikesViewModel @Inject constructor(
    private val pagerFactory: PagerFactory,
    private val likeImageUseCase: LikePostUseCase,
    private val likeAvatarUseCase: LikeAvatarUseCase,
    private val postMapper: PostMapper,
    private val dataStore: AppPreferencesDatastoreService,
) : ViewModel() {
    /**
     * Starts at None; clearState and removeLike set it back to None.
     */
    private val _uiState = MutableStateFlow<LikesScreenUiState>(LikesScreenUiState.None)
    val uiState: StateFlow<LikesScreenUiState> = _uiState.asStateFlow()

    /**
     * Declared before imagesPager because property initializers run in order; moving it below
     * would leave it null when imagesPager is built.
     */
    private val _userId: Flow<String> = loadUserId()

    /**
     * transformLatest cancels the previous pager whenever a new user id arrives, so only the
     * latest id's likes are collected.
     */
    val imagesPager: Flow<PagingData<LikedImageUiModel>> = _userId.transformLatest { userId ->
        emitAll(pagerFactory.getLikedPager(userId).map { pagingData ->
            pagingData.map { postMapper.mapToLikedImageUiModel(it) }
        })
    }

    private fun loadUserId(): Flow<String> = dataStore.getUserIdFlow().map {
        // A null id throws here so the catch below reports it as Failure; the id flow then
        // completes, so no further pagers are started.
        it ?: throw IllegalStateException("User is logged out")
    }.catch { e ->
        _uiState.postValue(LikesScreenUiState.Failure(e.localizedMessage ?: "Unknown error"))
    }

    fun clearState() {
        _uiState.postValue(LikesScreenUiState.None)
    }

    fun removeLike(imageUiModel: LikedImageUiModel) {
        viewModelScope.launch {
            _uiState.postValue(LikesScreenUiState.Loading)

            // An item of any other kind triggers no call, yet the state still goes to Loading and
            // then back to None.
            if (imageUiModel is LikedImageUiModel.Image) {
                likeImageUseCase.switch(imageUiModel.id, isLike = true, isStory = false)
            } else if (imageUiModel is LikedImageUiModel.Avatar) {
                likeAvatarUseCase.switch(imageUiModel.id, isLike = true)
            } else if (imageUiModel is LikedImageUiModel.Story) {
                likeImageUseCase.switch(imageUiModel.id, isLike = true, isStory = true)
            }

            _uiState.postValue(LikesScreenUiState.None)
        }
    }
}
