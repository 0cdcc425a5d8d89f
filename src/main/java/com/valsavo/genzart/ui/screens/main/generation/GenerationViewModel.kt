/*
 * Base view model for the generation screens. It exposes window insets and a clock ticker string
 * taken from injected services, and holds a UI state flow that starts at Loading. It forwards
 * screen-view events to the logging helper. The ticker service is handed viewModelScope at
 * construction, and that scope is cancelled when the view model is cleared.
 */
package com.valsavo.genzart.ui.screens.main.generation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsavo.genzart.service.TimeTickerService
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.util.logging.EventLoggingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class GenerationViewModel(
    val eventLoggingHelper: EventLoggingHelper,
    insetsService: WindowInsetsService,
    timeTickerService: TimeTickerService,
) : ViewModel() {
    /**
     * This is the service's own flow object, so every holder of the same service sees the same
     * values.
     */
    val insets: MutableStateFlow<WindowInsetsService.Paddings> = insetsService.insets
    val ticker: StateFlow<String> = timeTickerService.getTicker()

    /**
     * Subclasses write here. The uiState below exposes the same flow read-only, so observers see
     * every update.
     */
    val _uiState = MutableStateFlow<GenerationUiState>(GenerationUiState.Loading)
    val uiState: StateFlow<GenerationUiState> = _uiState.asStateFlow()

    init {
        timeTickerService.init(viewModelScope)
    }

    fun sendScreenViewEvent(
        screenName: String,
        params: Map<String, Any>? = null,
        context: Context,
    ) {
        // The logging helper takes the context first, which is a different argument order from
        // this wrapper.
        eventLoggingHelper.logScreenView(context, screenName, params)
    }
}
