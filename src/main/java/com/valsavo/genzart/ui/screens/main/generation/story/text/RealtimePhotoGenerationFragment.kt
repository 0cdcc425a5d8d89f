/*
 * Hosts the realtime photo generation Compose screen, wiring its settings callback to a dialog and
 * its back callback to navigateUp. init logs a screen view event and then starts the view model
 * with the filter id, width and height from the navigation arguments. onViewCreated collects the
 * view model's image generation state, and a Finished value leads to the image result screen. The
 * view model is scoped to the nav_text_story_generation graph, so destinations in that graph that
 * request the same scope get this same instance.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.story.text.model.ImageGenerationState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RealtimePhotoGenerationFragment : Hilt_RealtimePhotoGenerationFragment() {

    val viewModel: RealtimePhotoGenerationViewModel by hiltNavGraphViewModels(R.id.nav_text_story_generation)

    val navArgs: RealtimePhotoGenerationFragmentArgs by navArgs()

    override fun setComposeScreen(): @Composable () -> Unit = {
        RealtimePhotoGenerationScreen(viewModel, {
            openSettingsDialog()
        }, {
            findNavController().navigateUp()
        })
    }

    private fun openSettingsDialog() {
        openScreen(
            RealtimePhotoGenerationFragmentDirections.actionRealtimePhotoGenerationFragmentToRealtimeSettingsDialogFragment()
        )
    }

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Realtime_Generation_View")
        // start takes filterId first and then width and height, which is not the order the args
        // class declares them in.
        viewModel.start(navArgs.filterId,navArgs.width,navArgs.height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.imageGenerationState, ::handleImageGenerationState)
    }

    // Only a finished generation leads to the result screen; other states are ignored here.
    private fun handleImageGenerationState(state:ImageGenerationState){
        if (state is ImageGenerationState.Finished) {
            // Clears the state before navigating so the same Finished value is not acted on twice
            // if the state is collected again.
            viewModel.clearState()
            // The result screen takes height before width, and its filter id comes from this
            // screen's arguments rather than from the state.
            openScreen(
                RealtimePhotoGenerationFragmentDirections.actionRealtimePhotoGenerationFragmentToNavImageResult(
                    state.imageUrl,
                    state.prompt,
                    state.height,
                    state.width,
                    navArgs.filterId
                )
            )
        }
    }
}
