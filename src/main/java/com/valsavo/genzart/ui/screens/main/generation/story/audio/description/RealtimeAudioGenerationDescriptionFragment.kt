/*
 * Hosts the audio-story description screen in Compose and starts recording only after the
 * microphone permission is granted. The screen's callback launches the RECORD_AUDIO request, and a
 * granted result calls the shared view model's onStartRecording. The fragment also observes that
 * view model's uiState and hands each emitted state to handleUiState, which reacts to Recording.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio.description

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.fragment.BaseComposeFragment
import com.valsavo.genzart.ui.screens.main.generation.story.audio.RealtimeAudioGenerationUiState
import com.valsavo.genzart.ui.screens.main.generation.story.audio.RealtimeAudioGenerationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RealtimeAudioGenerationDescriptionFragment : BaseComposeFragment() {

    /**
     * Scoped to the nav_audio_story_generation graph, so fragments within that graph share this
     * instance.
     */
    val viewModel: RealtimeAudioGenerationViewModel by hiltNavGraphViewModels(R.id.nav_audio_story_generation)

    override fun init() {
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        RealtimeAudioGenerationDescriptionScreen(viewModel) {
            // The grant or denial arrives asynchronously in the activityResult callback below, not
            // here.
            activityResult.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleUiState)
    }

    private fun navigateToRecordingFragment() {
    }

    fun handleUiState(state: RealtimeAudioGenerationUiState) {
        // Every other state is ignored here.
        if (state is RealtimeAudioGenerationUiState.Recording) {
            navigateToRecordingFragment()
        }
    }

    // Starts recording once the microphone permission has been granted
    internal val activityResult =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            // A denial goes to the empty branch, so recording is not started.
            when (it) {
                true -> {
                    viewModel.onStartRecording()
                }

                else -> {
                }
            }
        }
}
