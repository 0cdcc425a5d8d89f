/*
 * Backs a reference image screen. The current profile id drives a paged, cached list of reference
 * images, and a single UI state flow moves through Loading to a navigation, failure or None state
 * as the user acts. onStart feeds the profile id from the session into _userId, and that id
 * rebuilds the pager. Each action posts Loading before its work, then posts its outcome. Analytics
 * calls go straight to the logging helper.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.reference

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostReferenceImageService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.main.generation.image.reference.model.ReferenceImageUiState
import com.valsavo.genzart.usecase.post.reference.SavePostReferenceImageUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ReferenceImageViewModel @Inject constructor(
  insetsService: WindowInsetsService,
  private val referenceImageService: PostReferenceImageService,
  private val profileSessionService: ProfileSessionService,
  private val saveLocalImageUseCase: SavePostReferenceImageUseCase,
  private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {
  val insets = insetsService.insets

  /**
   * The pager is first built for this initial value, before onStart posts a profile id;
   * flatMapLatest drops the old pager each time a new id arrives.
   */
  private val _userId = MutableStateFlow("")
  /**
   * Read while each page is mapped, so an item is marked selected only when its id equals this
   * value.
   */
  private var selectedImageId: String? = null

  // Reloads the pager whenever the user id changes and marks the selected image
  val referenceImages: Flow<PagingData<ReferenceImageUi>> = _userId
    .flatMapLatest { profileId ->
      referenceImageService.getImagesPager(profileId).map { pagingData ->
        pagingData.map { ui ->
          ui.select(ui.id == selectedImageId)
          ui
        }
      }
    }
    .cachedIn(scope = viewModelScope)
  /**
   * Holds one state at a time; the screen is expected to handle it and then call clearState.
   */
  private val _uiState = MutableStateFlow<ReferenceImageUiState>(ReferenceImageUiState.None)
  val uiState: StateFlow<ReferenceImageUiState> = _uiState.asStateFlow()

  fun clearState() {
    _uiState.postValue(ReferenceImageUiState.None)
  }

  fun loadImage(uri: Uri?) {
    // clearState runs only after save returns; if save throws, the state is never reset.
    viewModelScope.launch(Dispatchers.IO) {
      saveLocalImageUseCase.save(uri)

      clearState()
    }
  }

  fun onEditImage(itemSnapshotList: ItemSnapshotList<ReferenceImageUi>) {
    viewModelScope.launch {
      _uiState.postValue(ReferenceImageUiState.Loading)
      // Placeholder entries in the snapshot are null and are skipped, so if no loaded item is
      // selected the result is Failure.UnselectedItem.
      val state = itemSnapshotList.firstOrNull { it?.isSelected == true }
        ?.let { ui -> ReferenceImageUiState.Navigation.Edit(ui.id, ui.path) }
        ?: ReferenceImageUiState.Failure.UnselectedItem
      _uiState.postValue(state)
    }
  }

  fun onGenerateImage(itemSnapshotList: ItemSnapshotList<ReferenceImageUi>) {
  }

  fun onSelectImage(
    image: ReferenceImageUi,
    itemSnapshotList: ItemSnapshotList<ReferenceImageUi>
  ) {
    viewModelScope.launch {
      _uiState.postValue(ReferenceImageUiState.Loading)
      // Selected is posted only after select returns; if it throws, the state stays Loading.
      referenceImageService.select(image)
      _uiState.postValue(ReferenceImageUiState.Navigation.Selected)
    }
  }

  fun onStart() {
    viewModelScope.launch {
      // Suspends for the life of viewModelScope; a null profile or null id leaves the previous id
      // in place.
      profileSessionService.collect { profile ->
        profile?.id?.let(_userId::postValue)
      }
    }
  }

  fun onStartSelectImage() {
    // Starts no work, so Loading stays until another action posts a state or clearState runs.
    _uiState.postValue(ReferenceImageUiState.Loading)
  }

  fun sendButtonClickEvent(
    buttonName: String,
    params: Map<String, Any>? = null,
    context: Context
  ) {
    eventLoggingHelper.logButtonClick(context, buttonName, params)
  }

  fun sendScreenViewEvent(
    screenName: String,
    params: Map<String, Any>? = null,
    context: Context
  ) {
    eventLoggingHelper.logScreenView(context, screenName, params)
    }

}
