/*
 * Backs the result screen of the modify flow. onStart publishes the image URL to show. onSave and
 * onRemoveResult each launch a coroutine in viewModelScope that sets uiState to Loading, calls a
 * post use case and then sets Success or Failure. clearState returns uiState to None, and the two
 * send methods pass analytics events to EventLoggingHelper.
 */
package com.valsavo.genzart.ui.screens.main.modify.result

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.modify.result.model.ResultModifyUiState
import com.valsavo.genzart.usecase.post.RemovePostUseCase
import com.valsavo.genzart.usecase.post.modify.SaveModifyPostUseCase
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ResultModifyViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val saveModifyPostUseCase: SaveModifyPostUseCase,
    private val removePostUseCase: RemovePostUseCase,
    private val eventLoggingHelper: EventLoggingHelper,
) : ViewModel() {

    /**
     * Exposed straight from WindowInsetsService, which is not kept as a field.
     */
    val insets = insetsService.insets

    /**
     * Null until onStart supplies the URL.
     */
    private val _imageUrl = MutableStateFlow<String?>(null)
    val imageUrl: StateFlow<String?> = _imageUrl.asStateFlow()

    private val _uiState = MutableStateFlow<ResultModifyUiState>(ResultModifyUiState.None)
    val uiState: StateFlow<ResultModifyUiState> = _uiState.asStateFlow()

    fun onStart(imageUrl: String) {
        _imageUrl.postValue(imageUrl)
    }

    /**
     * Keeps the modified post: Save on success, Failure with the use case's message otherwise.
     */
    fun onSave(postId: String) {
        viewModelScope.launch {
            // Loading is set before the suspending use case call, so collectors see progress while
            // the save runs.
            _uiState.postValue(ResultModifyUiState.Loading)
            _uiState.postValue(
                when (val result = saveModifyPostUseCase(postId)) {
                    is SaveModifyPostUseCase.Result.Success -> ResultModifyUiState.Success.Save
                    is SaveModifyPostUseCase.Result.Failure -> ResultModifyUiState.Failure(result.message)
                }
            )
        }
    }

    /**
     * Discards the modified post; the screen leaves on Discard, or shows the failure and stays.
     */
    fun onRemoveResult(postId: String) {
        viewModelScope.launch {
            _uiState.postValue(ResultModifyUiState.Loading)
            val result = removePostUseCase.remove(postId, false)
            // A failure whose exception has no message still becomes Failure, with an empty string
            // as its message.
            _uiState.postValue(
                if (result.isSuccess) ResultModifyUiState.Success.Discard
                else ResultModifyUiState.Failure(result.exceptionOrNull()?.message.orEmpty())
            )
        }
    }

    /**
     * Returns uiState to None, so collectors stop seeing the last Success or Failure.
     */
    fun clearState() {
        _uiState.postValue(ResultModifyUiState.None)
    }

    /**
     * params defaults to null, so a click can be logged with just the button name.
     */
    fun sendButtonClickedEvent(context: Context, buttonName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logButtonClick(context, buttonName, params)
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any>? = null) {
        eventLoggingHelper.logScreenView(context, screenName, params)
    }
}
