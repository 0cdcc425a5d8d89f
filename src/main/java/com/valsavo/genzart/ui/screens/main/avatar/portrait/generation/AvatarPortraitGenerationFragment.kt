/*
 * Shows the shared generation screen for an avatar portrait and starts the request from the
 * navigation arguments. init and the retry callback both pass the same five arguments to onStart.
 * onViewCreated subscribes to the view model's pop flag, and handleState closes this screen when
 * that flag turns true.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.generation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.image.generation.GenerateScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvatarPortraitGenerationFragment : Hilt_AvatarPortraitGenerationFragment() {

    /**
     * Scoped to the activity, so generation state and the pop flag can outlive this fragment and
     * be seen again by a later instance.
     */
    private val viewModel: AvatarPortraitGenerationViewModel by activityViewModels()
    private val navArgs: AvatarPortraitGenerationFragmentArgs by navArgs()

    override fun setComposeScreen(): @Composable () -> Unit =
        {
            GenerateScreen(
                viewModel = viewModel,
                loadingTextId = R.string.title_avatar_generation_progress,
                false,
                onSubscriptionNeeded = ::navigateToSubscription,
                onBack = { openPopBackstackScreen() },
                onRetry = ::onRetry,
            )
        }

    /**
     * Repeats the start request from init with the same navigation arguments, so a retry sends the
     * same request again.
     */
    private fun onRetry() {
        viewModel.onStart(
            referenceImageId = navArgs.referenceImageId,
            filterId = navArgs.filterCode,
            width = navArgs.width,
            height = navArgs.height,
            prompt = navArgs.prompt,
        )
    }

    override fun init() {
        // The screen view event is sent before generation starts.
        viewModel.sendScreenViewEvent("Loading_View", context = requireContext())
        viewModel.onStart(
            referenceImageId = navArgs.referenceImageId,
            filterId = navArgs.filterCode,
            width = navArgs.width,
            height = navArgs.height,
            prompt = navArgs.prompt,
        )
    }

    fun navigateToSubscription() {
        openScreen(
            AvatarPortraitGenerationFragmentDirections
                .actionAvatarPortraitGenerationFragmentToNavPaywallSubscriptions(),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // handleState runs for each value the flag emits, including a true value left over from an
        // earlier screen.
        collectState(viewModel.needToPopFromStack, ::handleState)
    }

    private fun handleState(state: Boolean) {
        if (state) {
            // The flag belongs to the activity, so it can still be true while another screen is
            // current. The destination check keeps that from popping the wrong screen.
            val currentDestId = findNavController().currentDestination?.id
            if (currentDestId == R.id.avatarPortraitGenerationFragment) {
                // The flag is cleared before popping, so later collection does not act on the same
                // true value again.
                viewModel.clearNeedToPopFromStack()
                findNavController().popBackStack()
            }
        }
    }
}
