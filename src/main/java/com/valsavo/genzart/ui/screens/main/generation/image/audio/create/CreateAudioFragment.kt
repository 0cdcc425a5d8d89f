/*
 * Fragment that hosts the Compose screen for adding audio to an image. On init it logs a screen
 * view and copies the post id from its navigation arguments into the view model. Once the view
 * exists it collects UI state. When the state becomes Generation, it clears that state and
 * navigates to the audio generation screen. The screen's back action only navigates up.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.audio.create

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
class CreateAudioFragment : Hilt_CreateAudioFragment() {

    val viewModel by viewModels<CreateAudioViewModel>()
    val navArgs: CreateAudioFragmentArgs by navArgs()

    override fun setComposeScreen(): @Composable () -> Unit = {
        CreateAudioScreen(viewModel = viewModel, imageUrl = navArgs.imageUrl) {
            findNavController().navigateUp()
        }
    }

    override fun init() {
        val context = requireContext()
        viewModel.sendScreenViewEvent(
            context = context,
            screenName = "Add_Music_View",
        )
        // The view model needs this id before the screen starts a generation.
        viewModel.postId = navArgs.postId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts after super.onViewCreated, so the view exists before any state is
        // handled.
        this.collectState(viewModel.uiState, ::handleUiState)
    }

    fun handleUiState(state: CreateAudioUiState) {
        // Only Generation causes an action. Every other state is left to the Compose screen.
        when (state) {
            is CreateAudioUiState.Generation -> openGenerationAudioScreen(state = state)
            else -> {}
        }
    }

    private fun openGenerationAudioScreen(state: CreateAudioUiState.Generation) {
        // Clearing first means a Generation value still held when collection restarts, such as on
        // return from the next screen, does not navigate again.
        viewModel.clearState()
        // postId and audioPrompt come from the new state. The image prompt, size, filter, story
        // flag and URL are passed through from this fragment's own arguments.
        val direction  = CreateAudioFragmentDirections.actionCreateAudioFragmentToGenerationAudioFragment(
            postId = state.postId,
            audioPrompt = state.prompt,
            isMusic = state.isMusic,
            prompt = navArgs.prompt,
            height = navArgs.height,
            width = navArgs.width,
            filterId = navArgs.filterId,
            isStory = navArgs.isStory,
            imageUrl = navArgs.imageUrl,
        )
        openScreen(direction)
    }
}
