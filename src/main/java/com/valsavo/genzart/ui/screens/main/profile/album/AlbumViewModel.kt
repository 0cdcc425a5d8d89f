/*
 * Drives the profile album screen by reading the stored user id, feeding it into a paged stream of
 * album images mapped to UI models, and running like, visibility and delete actions on single
 * images. Each action sets uiState to Loading, calls its use case in viewModelScope, then returns
 * to None or, for deletion and id loading, to Failure on error. The pager follows the stored user
 * only after onStart has loaded the id.
 */
package com.valsavo.genzart.ui.screens.main.profile.album

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.paging.PagerFactory
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.ui.screens.main.profile.model.AlbumImageUiModel
import com.valsavo.genzart.usecase.post.LikePostUseCase
import com.valsavo.genzart.usecase.post.RemovePostUseCase
import com.valsavo.genzart.usecase.post.ShowPostUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AlbumViewModel @Inject constructor(
    private val pagerFactory: PagerFactory,
    private val removePostUseCase: RemovePostUseCase,
    private val likeImageUseCase: LikePostUseCase,
    private val showImageUseCase: ShowPostUseCase,
    private val dataStore: AppPreferencesDatastoreService,
    private val postMapper: PostMapper
) : ViewModel() {
    /**
     * None is idle, Loading marks a running action, and Failure carries an error message for the
     * screen.
     */
    private val _uiState = MutableStateFlow<AlbumScreenUiState>(AlbumScreenUiState.None)
    val uiState: StateFlow<AlbumScreenUiState> = _uiState.asStateFlow()

    /**
     * Holds the id of the album owner, and imagesPager reacts to every new value.
     */
    private val _userId = MutableStateFlow("")

    /**
     * flatMapLatest drops the previous user's pager when the id changes, so only one album stream
     * stays active, and each item is mapped to AlbumImageUiModel.
     */
    val imagesPager: Flow<PagingData<AlbumImageUiModel>> = _userId
        .flatMapLatest { userId ->
            pagerFactory.getAlbumPager(userId).map { pagingData ->
                pagingData.map { postMapper.mapToAlbumImageUiModel(it) }
            }
        }

    fun onStart() {
        viewModelScope.launch {
            loadUserId()
        }
    }

    private suspend fun loadUserId() {
        try {
            // A missing id is turned into an exception so the catch below reports it as Failure
            // instead of loading an album.
            val userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing")
            _userId.postValue(userId)
        } catch (e: Exception) {
            e.printStackTrace()
            _uiState.postValue(AlbumScreenUiState.Failure(e.message ?: ""))
        }
    }

    fun likeImage(imageUiModel: AlbumImageUiModel) {
        viewModelScope.launch {
            _uiState.postValue(AlbumScreenUiState.Loading)
            // Passes the image's current liked flag so the use case can switch it.
            likeImageUseCase.switch(imageUiModel.id, imageUiModel.liked)
            _uiState.postValue(AlbumScreenUiState.None)
        }
    }

    fun changeItemVisibility(imageUiModel: AlbumImageUiModel) {
        viewModelScope.launch {
            _uiState.postValue(AlbumScreenUiState.Loading)
            // visible is observable state, so its current value is read here.
            showImageUseCase.switch(imageUiModel.id, imageUiModel.visible.value)
            _uiState.postValue(AlbumScreenUiState.None)
        }
    }

    fun deleteImage(imageUiModel: AlbumImageUiModel) {
        viewModelScope.launch {
            _uiState.postValue(AlbumScreenUiState.Loading)
            // remove returns a Result, unlike the switch calls, so deletion is the only action
            // here that can end in Failure.
            removePostUseCase.remove(imageUiModel.id)
                .also {
                    handleResult(it)
                }
        }
    }

    /**
     * A success maps to None, and a failure maps to Failure holding the exception's message.
     */
    private fun handleResult(result: Result<*>) {
        if (result.isSuccess) {
            _uiState.postValue(AlbumScreenUiState.None)
        } else {
            _uiState.postValue(
                result.exceptionOrNull()?.message.toString().let {
                    AlbumScreenUiState.Failure(it)
                }
            )
        }
    }

    /**
     * Lets the screen return to None, for example after it has shown a Failure message.
     */
    fun clearState() {
        _uiState.postValue(AlbumScreenUiState.None)
    }

}
