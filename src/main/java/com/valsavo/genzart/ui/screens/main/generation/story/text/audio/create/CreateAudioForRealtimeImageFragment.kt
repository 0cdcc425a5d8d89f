/*
 * Add-music step for a story post: shows the create-audio screen sized by the width and height
 * arguments, starts the view model with the post id, and passes its UI state to handleUiState.
 * When the state is Generation, it clears that state and opens the audio generation screen,
 * sending the prompt, post id and music flag from the state together with this screen's own width
 * and height.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.audio.create

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.image.audio.create.CreateAudioUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateAudioForRealtimeImageFragment : Hilt_CreateAudioForRealtimeImageFragment() {

    /**
     * Scoped to this fragment; viewModels() gets its factory from the Hilt base class, and that
     * factory builds the injected view model.
     */
    val viewModel by viewModels<CreateAudioForRealtimeImageViewModel>()
    val navArgs: CreateAudioForRealtimeImageFragmentArgs by navArgs()

    override fun setComposeScreen(): @Composable () -> Unit = {
        CreateAudioForRealtimeImageScreen(
            viewModel = viewModel,
            width = navArgs.width,
            height = navArgs.height,
        ) {
            findNavController().navigateUp()
        }
    }

    override fun init() {
        // The story's frames are shown from the post session of the id in the arguments.
        viewModel.start(navArgs.postId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectState(viewModel.uiState, ::handleUiState)
    }

    fun handleUiState(state: CreateAudioUiState) {
        // Only Generation leads to navigation; every other state leaves the screen unchanged.
        when (state) {
            is CreateAudioUiState.Generation -> openGenerationAudioScreen(state)
            else -> {}
        }
    }

    private fun openGenerationAudioScreen(state: CreateAudioUiState.Generation) {
        viewModel.clearState()
        openScreen(
            CreateAudioForRealtimeImageFragmentDirections
                .actionCreateAudioForRealtimeImageFragmentToGenerationAudioForRealtimeImageFragment(
                    audioPrompt = state.prompt,
                    postId = state.postId,
                    width = navArgs.width,
                    height = navArgs.height,
                    isMusic = state.isMusic,
                )
        )
    }
}
