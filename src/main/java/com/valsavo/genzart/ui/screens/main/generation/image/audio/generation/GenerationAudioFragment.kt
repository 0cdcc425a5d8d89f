/*
 * Shows the shared generation screen for an audio request and moves to the result screen once the
 * view model reports success. init logs a screen view and then starts generation with values taken
 * entirely from the navigation arguments. onViewCreated subscribes handleState to the view model's
 * uiState. Only a Success state acts: it vibrates and then navigates. The retry callback repeats
 * the same onStart call, so a retry sends exactly the original arguments.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.generation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.image.generation.GenerateScreen
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import com.valsavo.genzart.util.VibrationDuration
import com.valsavo.genzart.util.VibratorService
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GenerationAudioFragment : Hilt_GenerationAudioFragment() {

    val viewModel: GenerationAudioViewModel by viewModels()

    val navArgs: GenerationAudioFragmentArgs by navArgs()

    override fun init() {
        viewModel.sendScreenViewEvent(
            "Loading_View",
            context = requireContext(),
        )
        // The isStory navigation argument is passed on as isRealtime.
        viewModel.onStart(
            prompt = navArgs.audioPrompt,
            postId = navArgs.postId,
            imageUrl = navArgs.imageUrl,
            isMusic = navArgs.isMusic,
            width = navArgs.width,
            height = navArgs.height,
            isRealtime = navArgs.isStory,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state the view model emits is routed to handleState.
        collectState(viewModel.uiState, ::handleState)
    }

    fun handleState(state: GenerationUiState) {
        // Every state other than Success is ignored here.
        when (state) {
            is GenerationUiState.Success -> {
                // The long vibration comes before navigation, so the user gets feedback as the
                // screen changes.
                VibratorService.vibrate(VibrationDuration.Long, requireContext())
                openResultScreen()
            }

            else -> {}
        }
    }

    /**
     * The retry lambda duplicates the argument list in init, so any change to one call must be
     * made to the other.
     */
    override fun setComposeScreen(): @Composable () -> Unit = {
        GenerateScreen(
            viewModel = viewModel,
            onBack = { openPopBackstackScreen() },
            onRetry = {
                viewModel.onStart(
                    prompt = navArgs.audioPrompt,
                    postId = navArgs.postId,
                    imageUrl = navArgs.imageUrl,
                    isMusic = navArgs.isMusic,
                    width = navArgs.width,
                    height = navArgs.height,
                    isRealtime = navArgs.isStory,
                )
            },
        )
    }

    private fun openResultScreen() {
        // The result screen receives navArgs.prompt, not audioPrompt, along with the size, filter
        // and image URL passed in to this fragment.
        openScreen(
            GenerationAudioFragmentDirections.actionGenerationAudioFragmentToFragmentResult(
                prompt = navArgs.prompt,
                height = navArgs.height,
                width = navArgs.width,
                filterId = navArgs.filterId,
                imageUrl = navArgs.imageUrl,
            )
        )
    }
}
