/*
 * Gives the likes screen a paged list of liked images for the stored user, plus a state flow for
 * busy and failure states. onStart reads the user id from the preferences store into a state flow.
 * imagesPager rebuilds the pager from that id whenever it changes. removeLike wraps the like use
 * case call in Loading and then None.
 */
package com.valsavo.genzart.ui.screens.main.profile.liked

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.PostMapper
import com.valsavo.genzart.repository.paging.PagerFactory
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.ui.screens.main.profile.model.LikedImageUiModel
import com.valsavo.genzart.usecase.post.LikePostUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class LikesViewModel @Inject constructor(
    private val pagerFactory: PagerFactory,
    private val likeImageUseCase: LikePostUseCase,
    private val postMapper: PostMapper,
    private val dataStore: AppPreferencesDatastoreService
) : ViewModel() {
    private val _uiState = MutableStateFlow<LikesScreenUiState>(LikesScreenUiState.None)
    val uiState: StateFlow<LikesScreenUiState> = _uiState.asStateFlow()
    /**
     * Starts empty, so imagesPager first requests a pager for an empty id until loadUserId posts
     * the real one.
     */
    private val _userId = MutableStateFlow("")

    @OptIn(ExperimentalCoroutinesApi::class)
    val imagesPager: Flow<PagingData<LikedImageUiModel>> = _userId.flatMapLatest {
        pagerFactory.getLikedPager(it).map {
            it.map { postMapper.mapToLikedImageUiModel(it) }
        }
    }

    fun onStart() {
        viewModelScope.launch {
            loadUserId()
        }
    }

    private suspend fun loadUserId() {
        try {
            val userId = dataStore.getUserId()
            // A null id throws here and becomes a Failure holding that message, while the id flow
            // keeps its old value.
            _userId.postValue(checkNotNull(userId) { "User id is missing" })
        } catch (e: Exception) {
            _uiState.postValue(LikesScreenUiState.Failure(e.message.toString()))
        }
    }

    fun removeLike(imageUiModel: LikedImageUiModel) {
        viewModelScope.launch {
            _uiState.postValue(LikesScreenUiState.Loading)
            likeImageUseCase.switch(imageUiModel.id, true)
            _uiState.postValue(LikesScreenUiState.None)
        }
    }

    /**
     * Returns the state to None whatever it held, such as a Failure already shown.
     */
    fun clearState() {
        _uiState.postValue(LikesScreenUiState.None)
    }
}
