/*
 * Shows the realtime style-selection screen in Compose and handles its voice-generation flow. The
 * voice button first asks for the microphone permission, and the view model is told to start audio
 * realtime generation only if the user grants it. Once the view exists, the fragment collects the
 * view model's UI state. When that state becomes the audio-generation case, the fragment navigates
 * using the state's width, height and filter id, then asks the view model to clear the state.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RealtimeImageStyleSelectionFragment : Hilt_RealtimeImageStyleSelectionFragment() {
    val viewModel: RealtimeImageStyleSelectionViewModel by viewModels()

    // Starts voice-driven generation once the microphone permission is granted
    private val activityResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.startAudioRealtimeGeneration()
        }
    }

    override fun setComposeScreen(): @Composable (() -> Unit) = {
        RealtimeImageStyleSelectionScreen(
            viewModel = viewModel,
            onStartStoryGenerationByVoice = { activityResult.launch("android.permission.RECORD_AUDIO") }
        )
    }

    override fun init() {
        // A screen-view analytics event is sent each time init runs.
        viewModel.sendScreenViewEvent(requireContext(), "Realtime_Generation_Settings_View")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only after super.onViewCreated has run.
        collectState(viewModel.uiState, ::handleUiState)
    }

    /**
     * Only the RealtimeAudioGeneration case leads to navigation; every other state is ignored.
     */
    private fun handleUiState(state: RealtimeImageStyleSelectionUiState) = when (state) {
        is RealtimeImageStyleSelectionUiState.RealtimeAudioGeneration -> {
            navigateToRealtimeGenerationByVoice(state.width, state.height, state.filterId)
            // The state is cleared after the navigation call is made.
            viewModel.clearState()
        }

        else -> Unit
    }

    private fun navigateToRealtimeGenerationByVoice(width: Int, height: Int, filterId: Int) {
        openScreen(
            RealtimeImageStyleSelectionFragmentDirections
                .actionRealtimeImageStyleSelectionFragmentToNavAudioStoryGeneration(
                    width,
                    height,
                    filterId
                )
        )
    }
}
