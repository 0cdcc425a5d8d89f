/*
 * Starts an avatar generation from the navigation arguments and shows its progress on the shared
 * Compose GenerateScreen. It also leaves the screen when the view model asks it to. init and the
 * retry callback pass the same five arguments to viewModel.onStart, so a retry repeats the first
 * request exactly. The view model is scoped to the activity, so its needToPopFromStack flag can
 * outlive this fragment. onViewCreated collects that flag, and handleState resets it before
 * popping.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.generation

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
class AvatarStoryGenerationFragment : Hilt_AvatarStoryGenerationFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its state.
     */
    private val viewModel: AvatarStoryGenerationViewModel by activityViewModels()
    private val navArgs: AvatarStoryGenerationFragmentArgs by navArgs()

    override fun init() {
        // Logs the screen view under the "Loading_View" label before the generation request is
        // sent.
        viewModel.sendScreenViewEvent("Loading_View", context = requireContext())

        val prompt = navArgs.prompt
        val height = navArgs.height
        val width = navArgs.width
        val filterCode = navArgs.filterCode

        // onStart takes width before height, the reverse of their order in the args class. With
        // the defaults, width 768 and height 512 are passed in that order.
        viewModel.onStart(
            navArgs.referenceImageId,
            filterCode,
            width,
            height,
            prompt
        )
    }

    /**
     * The returned lambda is the UI content. It turns off bottom inset padding and passes the
     * subscription, back and retry actions down to GenerateScreen.
     */
    override fun setComposeScreen(): @Composable () -> Unit {
        return {
            GenerateScreen(
                viewModel = viewModel,
                loadingTextId = R.string.title_avatar_generation_progress,
                includeBottomInsetsPadding = false,
                onSubscriptionNeeded = ::navigateToSubscription,
                onBack = { openPopBackstackScreen() },
                onRetry = ::onRetry
            )
        }
    }

    /**
     * Called from GenerateScreen when it needs a subscription, and opens the paywall screen
     * through the navigation action.
     */
    fun navigateToSubscription() {
        openScreen(
            AvatarStoryGenerationFragmentDirections.actionAvatarStoryGenerationFragmentToNavPaywallSubscriptions()
        )
    }

    /**
     * Reads the arguments again instead of keeping state, so a retry sends onStart the same
     * request that init sent.
     */
    private fun onRetry() {
        val prompt = navArgs.prompt
        val height = navArgs.height
        val width = navArgs.width
        val filterCode = navArgs.filterCode

        viewModel.onStart(
            navArgs.referenceImageId,
            filterCode,
            width,
            height,
            prompt
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every value emitted by needToPopFromStack is passed to handleState.
        collectState(viewModel.needToPopFromStack, ::handleState)
    }

    // Pops this screen only while it is still the current destination.
    private fun handleState(needToPop: Boolean) {
        if (needToPop) {
            findNavController().currentDestination?.let {
                if (it.id == R.id.avatarStoryGenerationFragment) {
                    // The flag is reset before the pop. Because it lives in the activity-scoped
                    // view model, a flag left true could make a later collection of it pop again.
                    viewModel.clearNeedToPopFromStack()
                    findNavController().popBackStack()
                }
            }
        }
    }
}
