/*
 * Shows the image-generation screen as Compose content backed by an activity-scoped
 * ImageGenerationViewModel. It passes the navigation arguments prompt, height, width and filterId
 * to viewModel.onStart, both in init and again on retry. Once the view exists, it watches
 * needToPopFromStack and pops this screen when that flag turns true. Subscription requests go to
 * the paywall through the directions action.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.generation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.braralix.genzart.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GenerationFragment : Hilt_GenerationFragment() {

    /**
     * Scoped to the activity, so this view model and its needToPopFromStack flag can outlive this
     * fragment and be shared with other fragments of the same activity.
     */
    private val viewModel: ImageGenerationViewModel by activityViewModels()

    private val navArgs: GenerationFragmentArgs by navArgs()

    override fun setComposeScreen(): @Composable (() -> Unit) =
        {
            GenerateScreen(
                viewModel = viewModel,
                onSubscriptionNeeded = { navigateToSubscription() },
                onBack = { openPopBackstackScreen() },
                onRetry = { onRetry() },
            )
        }

    override fun init() {
        viewModel.sendScreenViewEvent("Loading_View", context = requireContext())
        viewModel.onStart(requireContext(), navArgs.prompt, navArgs.height, navArgs.width, navArgs.filterId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes every value of needToPopFromStack to handleState for the view's lifetime.
        collectState(viewModel.needToPopFromStack, ::handleState)
    }

    private fun handleState(state: Boolean) {
        // The destination check stops a true flag from popping some other screen, such as the
        // paywall, that sits on top; in that case the flag stays set.
        if (state &&
            findNavController().currentDestination?.id == R.id.fragment_image_generation
        ) {
            // The flag is cleared before popping so that the shared, still-true value cannot pop a
            // later screen again.
            viewModel.clearNeedToPopFromStack()
            findNavController().popBackStack()
        }
    }

    /**
     * Retry repeats the same start call with the unchanged navigation arguments.
     */
    private fun onRetry() {
        viewModel.onStart(requireContext(), navArgs.prompt, navArgs.height, navArgs.width, navArgs.filterId)
    }

    fun navigateToSubscription() {
        val action =
            GenerationFragmentDirections.actionFragmentImageGenerationToNavPaywallSubscriptions()
        openScreen(action)
    }
}
