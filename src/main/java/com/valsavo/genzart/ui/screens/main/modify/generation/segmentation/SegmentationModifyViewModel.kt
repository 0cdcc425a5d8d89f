/*
 * Drives a screen that shows a mask fetch for a post alongside a running time ticker. onStart sets
 * the state to Loading, starts the ticker, then launches the fetch in viewModelScope. The use case
 * result becomes Success carrying a request id, or Failure carrying a message; a failure also
 * cancels the ticker.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.segmentation

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.base.extensions.postValue
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.modify.generation.segmentation.model.SegmentationModifyUiState
import com.valsavo.genzart.usecase.post.modify.FetchMasksForPostUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SegmentationModifyViewModel @Inject constructor(
    insetsService: WindowInsetsService,
    private val timeTickerService: TimeTickerService,
    private val fetchMasksUseCase: FetchMasksForPostUseCase,
) : ViewModel() {

    val insets = insetsService.insets

    val ticker = timeTickerService.getTicker()

    /**
     * Starts as Loading, so collectors see Loading even before onStart runs.
     */
    private val _uiState = MutableStateFlow<SegmentationModifyUiState>(SegmentationModifyUiState.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        timeTickerService.init(viewModelScope)
    }

    private fun fetchMasks(postId: String, isReferenceImage:Boolean) {
        viewModelScope.launch {

            _uiState.postValue(SegmentationModifyUiState.Loading)

            _uiState.postValue(
                when (val result = fetchMasksUseCase(postId, isReferenceImage)) {
                    is FetchMasksForPostUseCase.Result.Failure -> {
                        // The ticker is stopped only on failure; after a success it keeps running.
                        timeTickerService.cancel()
                        SegmentationModifyUiState.Failure(result.message)
                    }

                    is FetchMasksForPostUseCase.Result.Success -> SegmentationModifyUiState.Success(result.requestId)
                }
            )
        }
    }

    fun onClearState() {
        // Resets to Loading without cancelling a fetch already in flight, so that fetch's result
        // can still replace this state.
        _uiState.postValue(SegmentationModifyUiState.Loading)
    }


    fun onStart(postId: String, isReferenceImage:Boolean) {
        // Set directly so the state is Loading at once, before the launched coroutine posts its
        // own Loading.
        _uiState.value = SegmentationModifyUiState.Loading
        timeTickerService.start()
        fetchMasks(postId, isReferenceImage)
    }
}
