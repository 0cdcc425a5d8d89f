/*
 * Backs an avatar creation screen. It lists the avatar styles from the filter table and holds the
 * prompt, reference image, tab and premium flags as state flows. It then turns a generation
 * request into a ui state. onStart begins watching the profile session to keep premium current.
 * The screen fills in the prompt and image. onGeneration checks both, saves the image through the
 * use case and emits a Portrait state with the prompt, the checked style's code and the saved
 * image id. onClearState returns the state to None once the screen has handled it.
 */
package com.valsavo.genzart.ui.screens.main.avatar

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import com.valsavo.genzart.base.extensions.isEmptyOrBlank
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.mapper.ImageFilterMapper
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.profile.ProfileSessionService
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import com.valsavo.genzart.usecase.post.reference.avatar.SaveAvatarReferenceImageUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AvatarCreationViewModel @Inject constructor(
    val imageLoader: ImageLoader,
    insetsService: WindowInsetsService,
    imageFilterDao: ImageFilterDao,
    private val profileSessionService: ProfileSessionService,
    private val datastore: AppPreferencesDatastoreService,
    private val eventLoggingHelper: EventLoggingHelper,
    private val saveAvatarReferenceImageUseCase: SaveAvatarReferenceImageUseCase,
) : ViewModel() {

    // Only avatar styles; the first one starts out checked
    val styles: LiveData<List<ImageFilterUiModel>> = imageFilterDao.getAllByOrderIndex().map {
        // Filtering runs before mapIndexed, so index 0 is the first avatar style, not the first
        // filter overall. Every emission from the DAO builds new checked flows, so a re-emission
        // resets the selection to that first style.
        ImageFilterMapper.mapToUi(it).filter { it.useForAvatar }.mapIndexed { index, imageFilterUiModel ->
            imageFilterUiModel.copy(
                checked = MutableStateFlow(index == 0)
            )
        }
    }

    val insets = insetsService.insets

    val prompt = MutableStateFlow("")
    private val _premium = MutableStateFlow(false)
    val premium = _premium.asStateFlow()
    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex = _selectedTabIndex.asStateFlow()
    private val _imageUri = MutableStateFlow<Uri?>(null)
    val imageUri: StateFlow<Uri?> = _imageUri.asStateFlow()

    private val _uiState = MutableStateFlow<AvatarCreationUiState>(AvatarCreationUiState.None)
    val uiState = _uiState.asStateFlow()
    val addMusic = MutableStateFlow(false)

    fun onStart() {
        fetchUserData()
    }

    private fun fetchUserData() {
        // Each onStart call launches another collector in viewModelScope, and each collector runs
        // until the ViewModel is cleared.
        this.viewModelScope.launch {
            profileSessionService
                .collect {
                    // The free subscription flag is read again on every profile emission. Premium
                    // is true when that flag is set, or when a non-null profile has premium
                    // access. A null profile relies on the flag alone.
                    val isEnabledFreeSubscription = datastore.isEnabledFreeSubscription()
                    val userIsPremium = if (it != null) {
                        it.hasAccessToPremium() || isEnabledFreeSubscription
                    } else {
                        isEnabledFreeSubscription
                    }
                    _premium.postValue(userIsPremium)
                }
        }
    }

    fun onSelectImageFromGallery(imageUri: Uri?) {
        _imageUri.value = imageUri
    }

    fun onClearState() {
        _uiState.value = AvatarCreationUiState.None
    }

    /**
     * Checks only the style whose id matches and unchecks every other. An unknown id leaves all
     * styles unchecked. Nothing happens until styles has emitted a value.
     */
    fun selectStyle(styleId: String, isPremiumFilter: Boolean? = false) {
        styles.value?.forEach {
            it.checked(it.id == styleId)
        }
    }

    fun onGeneration() {
        this.viewModelScope.launch {
            // The prompt is checked before the image, so when both are missing the state is
            // NoPrompt. Loading is set before the suspending save starts.
            if (prompt.value.isEmptyOrBlank()) {
                _uiState.value = AvatarCreationUiState.Failure.NoPrompt
            } else if (_imageUri.value == null) {
                _uiState.value = AvatarCreationUiState.Failure.NoReferenceImage
            } else {
                _uiState.value = AvatarCreationUiState.Loading
                saveImage()
            }
        }
    }

    private suspend fun saveImage() {
        val result = saveAvatarReferenceImageUseCase.save(
            bitmap = null,
            uri = imageUri.value ?: Uri.EMPTY,
        )
        handleSaveImageResult(result)
    }

    private fun handleSaveImageResult(result: SaveAvatarReferenceImageUseCase.Result) {
        when (result) {
            is SaveAvatarReferenceImageUseCase.Result.Success -> {
                _uiState.value = AvatarCreationUiState.Generation.Portrait(
                    prompt = prompt.value,
                    filterId = styles.value?.firstOrNull { it.checked.value }?.code ?: 0,
                    referenceImageId = result.referenceImage.imageId,
                )
            }

            is SaveAvatarReferenceImageUseCase.Result.Failure -> {
                // The use case's failure message goes straight into the ui state for the screen to
                // show.
                _uiState.value = AvatarCreationUiState.Failure.Other(result.message)
            }
        }
    }

    fun sendButtonClickEvent(
        buttonName: String,
        params: Map<String, Any>? = null,
        context: Context,
    ) {
        // The caller's Context is passed through because the logging helper requires it for every
        // event.
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(
        screenName: String,
        params: Map<String, Any>? = null,
        context: Context,
    ) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }

    companion object {
        /**
         * Values for selectedTabIndex, whose starting value 0 equals TAB_PORTRAIT.
         */
        const val TAB_PORTRAIT = 0
        const val TAB_REALTIME = 1
    }
}
