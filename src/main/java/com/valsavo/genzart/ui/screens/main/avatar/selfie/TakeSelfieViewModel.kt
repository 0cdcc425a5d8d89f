/*
 * Holds the selfie screen's state as StateFlows: camera permission, the last taken photo Uri and
 * the progress of the save. onSelfieTaken drives the flow and moves the UI state from None to
 * Loading, then to Success or Failure based on the save use case's result. clearState returns the
 * UI state to None. The logging methods pass their arguments straight to the event logging helper.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.mapper.ReferenceImageMapper
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.usecase.post.reference.avatar.SaveAvatarReferenceImageUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TakeSelfieViewModel @Inject constructor(
    private val mapper: ReferenceImageMapper,
    private val saveAvatarReferenceImageUseCase: SaveAvatarReferenceImageUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
    insetsService: WindowInsetsService,
) : ViewModel() {
    val insets = insetsService.insets

    private val _uiState = MutableStateFlow<TakeSelfieUiState>(TakeSelfieUiState.None)
    val uiState = _uiState.asStateFlow()
 
    private val _cameraPermissionGranted = MutableStateFlow(false)
    val cameraPermissionGranted = _cameraPermissionGranted.asStateFlow()

    /**
     * This is set before the save starts and is never cleared here, so it keeps the last photo
     * even after clearState.
     */
    private val _takenPhoto = MutableStateFlow<Uri?>(null)
    val takenPhoto = _takenPhoto.asStateFlow()

    /**
     * Maps the use case result onto the UI state; the mapper converts a saved reference image into
     * its UI model.
     */
    private fun handleSelfieTakenResult(result: SaveAvatarReferenceImageUseCase.Result) =
        when (result) {
            is SaveAvatarReferenceImageUseCase.Result.Success -> {
                _uiState.value = TakeSelfieUiState.Success(mapper.mapToUi(result.referenceImage))
            }
            is SaveAvatarReferenceImageUseCase.Result.Failure -> {
                _uiState.value = TakeSelfieUiState.Failure(result.message)
            }
        }

    /**
     * Resets only the UI state; the taken photo and the permission flag stay as they are.
     */
    fun clearState() {
        _uiState.value = TakeSelfieUiState.None
    }

    fun onSelfieTaken(uri: Uri) {
        viewModelScope.launch {
            _takenPhoto.value = uri
            _uiState.value = TakeSelfieUiState.Loading
            // Saves with null as the first argument and the photo Uri; the state stays Loading
            // until this call returns.
            val result = saveAvatarReferenceImageUseCase.save(null, uri)
            handleSelfieTakenResult(result)
        }
    }

    fun sendButtonClickEvent(buttonName: String, params: Map<String, Any>? = null, context: Context) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(screenName: String, params: Map<String, Any>? = null, context: Context) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }
    
    fun setCameraPermissionGranted(granted: Boolean) {
        _cameraPermissionGranted.value = granted
    }
}
