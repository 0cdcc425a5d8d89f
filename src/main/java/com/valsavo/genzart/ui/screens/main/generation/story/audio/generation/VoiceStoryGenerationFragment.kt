/*
 * Shows the shared generation screen for a voice story, driven by a view model scoped to the
 * activity. Both init and the retry callback call start with the same four navigation arguments.
 * The fragment watches the view model's needToPopFromStack flag and leaves the screen when that
 * flag turns true.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.audio.generation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.image.generation.GenerateScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoiceStoryGenerationFragment : Hilt_VoiceStoryGenerationFragment() {
    /**
     * Uses activityViewModels, so this fragment shares the same instance with other fragments of
     * the activity, and the instance outlives this fragment's back-stack entry.
     */
    val viewModel: VoiceStoryGenerationViewModel by activityViewModels()
    val navArgs: VoiceStoryGenerationFragmentArgs by navArgs()
    fun navigateToSubscription() {
        val action =
            VoiceStoryGenerationFragmentDirections.actionVoiceStoryGenerationFragmentToNavPaywallSubscriptions()
        openScreen(action)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        GenerateScreen(
            viewModel = viewModel,
            includeBottomInsetsPadding = false,
            onSubscriptionNeeded = ::navigateToSubscription,
            onBack = { findNavController().popBackStack() },
            onRetry = {
                viewModel.start(
                    navArgs.filePath,
                    filterId = navArgs.filterId,
                    navArgs.width,
                    navArgs.height
                )
            }
        )
    }

    override fun init() {
        with(viewModel)
        {
            sendScreenViewEvent("Loading_View", context = requireContext())
            start(
                navArgs.filePath,
                filterId = navArgs.filterId,
                navArgs.width,
                navArgs.height
            )
        }
    }

    private fun handleState(state: Boolean) {
        if (state) {
            // popBackStack removes whatever is on top, so the destination is checked first; a true
            // value that arrives late or twice cannot pop a screen that has since been opened
            // above this one.
            if (findNavController().currentDestination?.id == R.id.voiceStoryGenerationFragment) {
                findNavController().popBackStack()
                // Runs only when this fragment actually popped itself.
                viewModel.onClearPopFromStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends each value of needToPopFromStack to handleState.
        collectState(viewModel.needToPopFromStack, ::handleState)
    }
}
