/*
 * Holds the draft modify screen's state: the image URL set by onStart, the point the user picks,
 * and the image's on-screen size, each in its own state flow. onContinue reads all three current
 * values, hands them to the post modify service as image settings, and moves uiState to Loading
 * before that call and to Success after it. Any of the three not yet set is still null when
 * onContinue reads it, so the start, point and size callbacks are expected to run first. Analytics
 * calls go straight to the logging helper.
 */
package com.valsavo.genzart.ui.screens.main.modify.draft

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.service.post.PostModifyService
import com.valsavo.genzart.ui.screens.main.modify.draft.model.DraftModifyUiState
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class DraftModifyViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val modifyService: PostModifyService,
    private val eventLoggingHelper: EventLoggingHelper
) : ViewModel(){

    /**
     * Passed through unchanged from the insets service.
     */
    val insets = insetsService.insets

    private val _imageUrl = MutableStateFlow<String?>(null)
    val imageUrl = _imageUrl.asStateFlow()

    /**
     * Has no public flow; only onContinue reads it.
     */
    private val _imageSizeOnScreen = MutableStateFlow<IntSize?>(null)

    private val _selectedPoint = MutableStateFlow<Offset?>(null)
    val selectedPoint = _selectedPoint.asStateFlow()

    private val _uiState = MutableStateFlow<DraftModifyUiState>(DraftModifyUiState.None)
    val uiState = _uiState.asStateFlow()

    fun onPointSelected(point: Offset) {
        _selectedPoint.postValue(point)
    }

    fun onImageSizeChanged(size: IntSize) {
        _imageSizeOnScreen.postValue(size)
    }

    fun onStart(url: String) {
        _imageUrl.postValue(url)
    }

    fun onContinue() {
        viewModelScope.launch {
            // Success is posted only if updateImageSettings returns; if it throws, the coroutine
            // ends and uiState is left at Loading.
            _uiState.postValue(DraftModifyUiState.Loading)

            val settings = PostModifyService.ImageSettings(
                postImageUrl = _imageUrl.value,
                point = _selectedPoint.value,
                imageSizeOnScreen = _imageSizeOnScreen.value
            )

            modifyService.updateImageSettings(settings)

            _uiState.postValue(DraftModifyUiState.Success)
        }
    }

    /**
     * The URL and image size stay as they are, so a later onContinue reuses them with a newly
     * chosen point.
     */
    fun clearState() {
        _selectedPoint.postValue(null)
        _uiState.postValue(DraftModifyUiState.None)
    }

    fun sendButtonClickedEvent(context: Context, buttonName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }
}
