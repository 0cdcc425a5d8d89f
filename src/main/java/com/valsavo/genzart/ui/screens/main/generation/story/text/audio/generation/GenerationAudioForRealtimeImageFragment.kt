/*
 * Runs an audio generation for a realtime image post and moves to the result screen once it
 * succeeds. The fragment starts the view model from its navigation arguments in init and gives
 * that view model to the compose screen. After the view is created it watches the view model's ui
 * state, and a Success state causes a long vibration and then navigation.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.generation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.image.audio.generation.GenerationAudioViewModel
import com.valsavo.genzart.ui.screens.main.generation.image.generation.GenerateScreen
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.util.VibrationDuration
import com.valsavo.genzart.util.VibratorService
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GenerationAudioForRealtimeImageFragment : Hilt_GenerationAudioForRealtimeImageFragment() {

  val viewModel: GenerationAudioViewModel by viewModels()
  val navArgs: GenerationAudioForRealtimeImageFragmentArgs by navArgs()

  override fun init() {
    // Passes an empty string in the third slot and true in the last; the retry callback repeats
    // these exact arguments, so any change here must be mirrored there.
    viewModel.onStart(
      navArgs.audioPrompt,
      navArgs.postId,
      "",
      navArgs.isMusic,
      navArgs.width,
      navArgs.height,
      true,
    )
  }

  override fun setComposeScreen(): @Composable (() -> Unit) = {
    GenerateScreen(
      viewModel = viewModel,
      onBack = { openPopBackstackScreen() },
      onRetry = {
        viewModel.onStart(
          navArgs.audioPrompt,
          navArgs.postId,
          "",
          navArgs.isMusic,
          navArgs.width,
          navArgs.height,
          true,
        )
      },
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Every emitted state goes through handleState, and states other than Success cause no action
    // here.
    collectState(viewModel.uiState) { handleState(it) }
  }

  private fun handleState(state: GenerationUiState) {
    if (state is GenerationUiState.Success) {
      // requireContext throws if the fragment is no longer attached when Success arrives.
      VibratorService.vibrate(VibrationDuration.Long, requireContext())
      openResultScreen()
    }
  }

  private fun openResultScreen() {
    // Only the post id, height and width reach the result screen; the prompt and music flag are
    // not forwarded.
    openScreen(
      GenerationAudioForRealtimeImageFragmentDirections
        .actionGenerationAudioForRealtimeImageFragmentToRealtimeImageResultFragment(
          postId = navArgs.postId,
          height = navArgs.height,
          width = navArgs.width,
        ),
    )
  }
}
