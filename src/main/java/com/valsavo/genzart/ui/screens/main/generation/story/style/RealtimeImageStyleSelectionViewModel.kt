/*
 * Loads the realtime image filters, tracks which one is checked and which aspect ratio is chosen,
 * and turns a start request into a UI state holding the selected filter code and the ratio's width
 * and height. The screen reads uiState and calls clearState after it acts on a generation request.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import coil.ImageLoader
import com.valsavo.genzart.mapper.ImageFilterMapper
import com.valsavo.genzart.repository.room.dao.ImageFilterDao
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.Ratio
import com.valsavo.genzart.util.logging.EventLoggingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RealtimeImageStyleSelectionViewModel @Inject constructor(
    val imageLoader: ImageLoader,
    private val eventLoggingHelper: EventLoggingHelper,
    insetsService: WindowInsetsService,
    imageFilterDao: ImageFilterDao
) : ViewModel() {

    /**
     * Starts as None, and clearState resets it to None, so each generation request is handled
     * once.
     */
    private val _uiState = MutableStateFlow<RealtimeImageStyleSelectionUiState>(
        RealtimeImageStyleSelectionUiState.None
    )
    val uiState = _uiState.asStateFlow()

    // Only realtime filters are offered; the first one starts out selected.
    val styles = imageFilterDao.getAllByOrderIndex().map {
        // Each new list from the DAO is rebuilt with fresh checked flows, so any reload moves the
        // selection back to the first realtime filter.
        val mappedModels = ImageFilterMapper.mapToUi(it).filter { model -> model.isRealtime }
        mappedModels.mapIndexed { index, model ->
            model.copy(checked = MutableStateFlow(index == 0))
        }
    }

    val ratioState = MutableStateFlow<Ratio>(Ratio.OneToOne)
    val insets = insetsService.insets
    fun clearState() {
        _uiState.value = RealtimeImageStyleSelectionUiState.None
    }

    fun selectStyle(styleId: String, isPremiumFilter: Boolean? = false) {
        // Passes true only for the model whose id matches and false to every other model.
        styles.value?.forEach { it.checked(it.id == styleId) }
    }

    fun sendButtonEventClicked(
        context: Context,
        params: Map<String, Any?>? = null,
        buttonName: String
    ) {
        eventLoggingHelper.logButtonClick(
            context,
            buttonName,
            params
        )
    }

    fun sendScreenViewEvent(context: Context, screenName: String, params: Map<String, Any?>? = null) {
        eventLoggingHelper.logScreenView(
            context,
            screenName,
            params
        )
    }
    fun startAudioRealtimeGeneration() {
        // Falls back to code 0 when the styles have not loaded or none is checked.
        val id = styles.value?.find { it.isChecked }?.code ?: 0
        _uiState.value = RealtimeImageStyleSelectionUiState.RealtimeAudioGeneration(id, ratioState.value.width, ratioState.value.height)
    }

}
