/*
 * Drives a reference-image picker screen with a paged list of the signed-in user's images, a
 * single selection and one-shot UI states for loading, navigation and failure. onStart feeds the
 * profile id into a user-id flow. That flow switches the pager to the user's images and re-applies
 * the remembered selection to each loaded item. The edit and generate actions take the screen's
 * current item snapshot and read the selection from the items themselves, and the screen resets
 * uiState with clearState once it has handled a state.
 */
package com.valsavo.genzart.ui.screens.main.generation.reference

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ItemSnapshotList
import androidx.paging.cachedIn
import androidx.paging.map
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostReferenceImageService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.main.generation.reference.model.ReferenceImageUiState
import com.valsavo.genzart.usecase.post.reference.SavePostReferenceImageUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ReferenceImageViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val referenceImageService: PostReferenceImageService,
    private val profileSessionService: ProfileSessionService,
    private val saveLocalImageUseCase: SavePostReferenceImageUseCase,
) : ViewModel() {

    val insets = insetsService.insets

    /**
     * Remembered across pager reloads so that items loaded later come back with the same item
     * marked. Only onSelectImage sets it, and no code here clears it.
     */
    private var selectedImageId: String? = null

    /**
     * flatMapLatest cancels the previous user's pager each time a new id is emitted here.
     */
    private val _userId = MutableStateFlow("")

    // Restores the current selection on every loaded item
    val referenceImages = _userId.flatMapLatest { uid ->
        referenceImageService.getImagesPager(uid).map { pagingData ->
            pagingData.map { model ->
                model.select(model.id == selectedImageId)
                // select is called for its effect on the item, and the same object is returned.
                model
            }
        }
    }.cachedIn(viewModelScope)

    private val _uiState = MutableStateFlow<ReferenceImageUiState>(ReferenceImageUiState.None)
    val uiState = _uiState.asStateFlow()

    fun clearState() = _uiState.postValue(ReferenceImageUiState.None)

    fun loadImage(uri: Uri?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher. The Loading state set by onStartSelectImage stays until
            // save returns and clearState runs.
            saveLocalImageUseCase.save(uri)
            clearState()
        }
    }

    fun onStartSelectImage() {
        _uiState.postValue(ReferenceImageUiState.Loading)
    }

    fun onEditImage(itemSnapshotList: ItemSnapshotList<ReferenceImageUi>) {
        viewModelScope.launch {
            _uiState.postValue(ReferenceImageUiState.Loading)

            // Null placeholders are skipped, and only the first selected item counts.
            val selectedImage = itemSnapshotList.firstOrNull { it?.isSelected == true }
            val uiState = if (selectedImage != null) {
                ReferenceImageUiState.Navigation.Edit(selectedImage.id, selectedImage.path)
            } else {
                ReferenceImageUiState.Failure.UnselectedItem
            }

            _uiState.postValue(uiState)
        }
    }

    fun onGenerateImage(itemSnapshotList: ItemSnapshotList<ReferenceImageUi>) {
        viewModelScope.launch {
            _uiState.postValue(ReferenceImageUiState.Loading)

            val selectedImage = itemSnapshotList.firstOrNull { it?.isSelected == true }
            val uiState = if (selectedImage != null) {
                // The service records the choice before Navigation.Selected is posted.
                referenceImageService.select(selectedImage)
                ReferenceImageUiState.Navigation.Selected
            } else {
                ReferenceImageUiState.Failure.UnselectedItem
            }

            _uiState.postValue(uiState)
        }
    }

    fun onSelectImage(image: ReferenceImageUi, itemSnapshotList: ItemSnapshotList<ReferenceImageUi>) {
        // Changes loaded items in place. If A was selected and B is tapped, A becomes false, B
        // becomes true and B's id is stored. If image is not among the loaded items, all items are
        // deselected but the old id is kept.
        itemSnapshotList.items.forEach { item ->
            val isSelected = item.id == image.id
            if (isSelected) selectedImageId = item.id
            item.select(isSelected)
        }
    }

    fun onStart() {
        viewModelScope.launch {
            // A null profile or id is ignored, so the last user id stays in effect. Each call to
            // onStart launches another collector.
            profileSessionService.collect { profile ->
                profile?.id?.let {
                    _userId.postValue(it)
                }
            }
        }
    }
}
