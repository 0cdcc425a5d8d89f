/*
 * Drives a mask-editing screen: the user picks one image from the modify service's mask URLs, then
 * applies a modify action to it. Selection lives in selectedMask. Applying an action moves uiState
 * from None to Loading and then to a navigation target. The action stores general params on
 * PostModifyService and fetches a filter code first. onStart must run for the premium check to see
 * the user's profile, and clearState returns uiState to None.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostModifyService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.main.modify.mask.model.MaskData
import com.valsavo.genzart.ui.screens.main.modify.mask.model.MaskModifyUiState
import com.valsavo.genzart.usecase.filter.FetchFilterCodeUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MasksModifyViewModel @Inject constructor(
    private val datastore: AppPreferencesDatastoreService,
    insetsService: WindowInsetsService,
    private val profileSessionService: ProfileSessionService,
    private val modifyService: PostModifyService,
    private val fetchFilterCodeUseCase: FetchFilterCodeUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    val insets = insetsService.insets
    val images = modifyService.imageMasksUrls
    /**
     * Stays null until the collector started in onStart delivers a profile, so hasPremium then
     * depends only on the datastore flag.
     */
    private val _profile = MutableStateFlow<Profile?>(null)

    private val _selectedMask = MutableStateFlow<MaskData?>(null)
    val selectedMask: StateFlow<MaskData?> = _selectedMask.asStateFlow()

    private val _uiState = MutableStateFlow<MaskModifyUiState>(MaskModifyUiState.None)
    val uiState: StateFlow<MaskModifyUiState> = _uiState.asStateFlow()

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any?>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    fun sendButtonClickEvent(context: Context, buttonName: String, params: Map<String, Any?>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    /**
     * True if either the current profile grants premium access or the datastore enables a free
     * subscription; a null profile counts as no premium access.
     */
    fun hasPremium(): Boolean {
        return (_profile.value?.hasAccessToPremium() == true) || datastore.isEnabledFreeSubscription()
    }

    /**
     * Picking the index already selected posts nothing. For example, with index 2 selected,
     * selecting 2 again leaves the state unchanged, while selecting 3 posts MaskData(3,
     * images.value[3]).
     */
    fun onSelectImage(index: Int) {
        viewModelScope.launch {
            val currentIndex = _selectedMask.value?.index
            if (currentIndex != index) {
                _selectedMask.postValue(
                    MaskData(
                        index = index,
                        imageUrl = images.value[index]
                    )
                )
            }
        }
    }

    fun onApplyActionImage(action: PostModifyService.ModifyAction, requestId: String, postId: String, isReferenceImage: Boolean) {
        viewModelScope.launch {
            _uiState.postValue(MaskModifyUiState.Loading)

            // Requires a prior onSelectImage call; without a selection the coroutine throws here
            // after Loading has already been posted.
            val imageUrl = _selectedMask.value
                ?.imageUrl
                ?: throw IllegalStateException("Image not selected")

            val params = PostModifyService.GeneralParams(
                requestId = requestId,
                postId = postId,
                selectedImageUrl = imageUrl,
                action = action,
                isReferenceImage = isReferenceImage
            )

            // The params are stored on the shared service before the navigation state is posted.
            modifyService.updateGeneralParams(params)
            // Any failed lookup falls back to filter code 0
            val result = fetchFilterCodeUseCase.invoke(
                postId = postId,
                isReferenceImage = isReferenceImage
            )
            val filterCode = (result as? FetchFilterCodeUseCase.Result.Success)?.filterCode ?: 0

            // CHANGE_SELECTED and CHANGE_ALL_UNSELECTED both navigate to Change with the same
            // filter code and URL, differing only in the boolean (true vs false); every other
            // action maps to Remove.
            val navigation = when (action) {
                PostModifyService.ModifyAction.CHANGE_SELECTED -> MaskModifyUiState.Navigation.Change(filterCode, imageUrl, true)
                PostModifyService.ModifyAction.CHANGE_ALL_UNSELECTED -> MaskModifyUiState.Navigation.Change(filterCode, imageUrl, false)
                else -> MaskModifyUiState.Navigation.Remove
            }

            _uiState.postValue(navigation)
        }
    }

    fun clearState() {
        _uiState.postValue(MaskModifyUiState.None)
    }

    /**
     * Each call launches another collector in viewModelScope that runs until the ViewModel is
     * cleared, pushing every emitted profile into _profile.
     */
    fun onStart() {
        viewModelScope.launch {
            profileSessionService.collect { profile ->
                _profile.postValue(profile)
            }
        }
    }
}
