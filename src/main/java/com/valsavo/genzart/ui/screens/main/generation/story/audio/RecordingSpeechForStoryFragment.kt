/*
 * Starts a realtime audio session for a voice story from the three navigation arguments and shows
 * the recording screen built in Compose. The screen's start callback opens the voice story
 * generation screen with the recorded file path and then resets the view model. Meanwhile the
 * fragment watches the view model's UI state and, when it turns Canceled, resets the view model
 * and steps back in navigation.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecordingSpeechForStoryFragment : Hilt_RecordingSpeechForStoryFragment() {

    val viewModel: RealtimeAudioGenerationViewModel by viewModels()
    val navArgs: RecordingSpeechForStoryFragmentArgs by navArgs()

    override fun init() {
        // The argument order given to start is filter id, width, then height.
        viewModel.start(navArgs.filterId,navArgs.width,navArgs.height)
        viewModel.sendScreenViewEvent(
            screenName = "Voice_Story_Generation_View",
            context = requireContext()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the Canceled state is acted on; every other state is ignored by handleUiState.
        collectState(viewModel.uiState, ::handleUiState)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        RecordingSpeechForStoryScreen(viewModel = viewModel, onStartGeneration = ::startGenerationScreen)
    }

    /**
     * Called by the Compose screen through onStartGeneration; filePath goes in positionally as the
     * action's fourth argument.
     */
    private fun startGenerationScreen(filterId: Int, width: Int, height: Int, filePath: String) {
        openScreen(
            RecordingSpeechForStoryFragmentDirections.actionRecordingSpeechForStoryFragmentToVoiceStoryGenerationFragment(
                width = width,
                height = height,
                filterId = filterId,
                filePath
            )
        )
        // Runs after openScreen, so the view model's state is reset once the navigation has been
        // requested.
        viewModel.clearState()
    }

    fun handleUiState(uiState: RealtimeAudioGenerationUiState) {
        when (uiState) {
            is RealtimeAudioGenerationUiState.Canceled -> {
                // Clears the state before leaving.
                viewModel.clearState()
                findNavController().navigateUp()
            }
            else -> {}
        }
    }
}
