/*
 * Saves a cropped bitmap as the avatar reference image and publishes the outcome as an
 * AvatarCropUiState through a StateFlow. saveImage sets Loading, waits for the use case inside
 * viewModelScope, and handleResult turns the result into Success, using the mapper, or into
 * Failure. clearState puts the state back to None, so a result that has already been handled is
 * not acted on again. The view model also passes the window insets through and forwards analytics
 * events to the logging helper.
 */
package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valsavo.genzart.mapper.ReferenceImageMapper
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.usecase.post.reference.avatar.SaveAvatarReferenceImageUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarCropViewModel @Inject constructor(
    private val mapper: ReferenceImageMapper,
    private val saveAvatarReferenceImageUseCase: SaveAvatarReferenceImageUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
    insetsService: WindowInsetsService
) : ViewModel() {

    private val _uiState: MutableStateFlow<AvatarCropUiState> =
        MutableStateFlow(AvatarCropUiState.None)
    /**
     * This read-only view means only this class can change the state.
     */
    val uiState = _uiState.asStateFlow()

    val insets = insetsService.insets

    /**
     * The when covers both result types, so every finished save replaces the state.
     */
    private fun handleResult(result: SaveAvatarReferenceImageUseCase.Result) {
        when (result) {
            is SaveAvatarReferenceImageUseCase.Result.Success -> _uiState.value =
                AvatarCropUiState.Success(mapper.mapToUi(result.referenceImage))

            is SaveAvatarReferenceImageUseCase.Result.Failure -> _uiState.value =
                AvatarCropUiState.Failure(result.message)
        }

    }

    fun clearState() {
        _uiState.value = AvatarCropUiState.None
    }

    fun saveImage(bitmap: Bitmap) {
        viewModelScope.launch {
            // Loading is set inside the coroutine, so collectors see Loading before the save
            // result arrives.
            _uiState.value = AvatarCropUiState.Loading
            val result = saveAvatarReferenceImageUseCase.save(bitmap, null)
            handleResult(result)
        }
    }

    /**
     * params defaults to null but comes before buttonName, so a caller that leaves it out must
     * pass buttonName by name.
     */
    fun sendButtonEventClicked(
        context: Context,
        params: Map<String, Any>? = null,
        buttonName: String
    ) = eventLoggingHelper.logButtonClick(context, buttonName, params)

    fun sendScreenViewEvent(
        context: Context,
        screenName: String,
        params: Map<String, Any>? = null
    ) = eventLoggingHelper.logScreenView(context, screenName, params)
}
