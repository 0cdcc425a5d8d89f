/*
 * Models the three states of the mask fetch: Loading, Success with a request id, and Failure with
 * a message.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.segmentation.model

sealed class SegmentationModifyUiState {
    object Loading : SegmentationModifyUiState()
    data class Success(val requestId:String) : SegmentationModifyUiState()
    data class Failure(val message:String) : SegmentationModifyUiState()
}
