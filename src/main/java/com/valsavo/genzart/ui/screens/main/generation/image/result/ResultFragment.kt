/*
 * Runs the result screen for an image generation: a Compose screen bound to ResultViewModel whose
 * callbacks lead to navigation, premium checks or view model actions. On init it logs a screen
 * view, releases the player and loads the image from the navigation arguments, while pause and
 * resume toggle playback. Retry outcomes come back through the collected retryState and are
 * cleared before the screen navigates away. On older Android versions, downloads first pass
 * through a permission launcher registered in onViewCreated.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.image.result.model.RetryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.util.PermissionsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResultFragment : Hilt_ResultFragment() {

    private val viewModel by viewModels<ResultViewModel>()
    private val navArgs by navArgs<ResultFragmentArgs>()

    /**
     * Assigned only in onViewCreated, so onDownloadPost must not run before then or the lateinit
     * access throws.
     */
    private lateinit var launcherPermission: ActivityResultLauncher<String>

    override fun setComposeScreen(): @Composable () -> Unit = {
        ResultScreen(
            viewModel = viewModel,
            onCrossClicked = { openPopBackstackScreen() },
            onDownloadPost = ::onDownloadPost,
            onModify = ::openModifyPostScreen,
            onUpscale = ::onUpscaleClick,
            onGenerateMusic = ::openGenerateMusicScreen,
            onRegenerate = ::onRetry
        )
    }

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Generator_Result_View")
        viewModel.releasePlayer()
        viewModel.onStart(navArgs.imageUrl)
    }

    override fun onPause() {
        super.onPause()
        // Passing false here and true in onResume keeps playback tied to whether the fragment is
        // in the foreground.
        viewModel.onPlayPause(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onPlayPause(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both granted and denied results reach the view model, which decides what to do with
        // isGranted.
        launcherPermission = PermissionsUtil.createLauncher(this) { isGranted ->
            viewModel.onDownloadPost(requireContext(), isGranted)
        }

        // Each emitted retryState is passed to handleRetryState.
        collectState(viewModel.retryState, ::handleRetryState)
    }

    private fun handleRetryState(state: RetryState) {
        // Retry reopens generation with the same prompt, size and filter, Subscription opens the
        // paywall, and any other state does nothing.
        when (state) {
            is RetryState.Retry -> {
                viewModel.onClearState()
                openGenerateScreen()
            }
            is RetryState.Subscription -> openPremiumScreen()
            else -> Unit
        }
    }

    private fun onDownloadPost() {
        // Older Android versions need the permission request before saving
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below API Q the result arrives through the registered launcher or the inline
            // callback, and both forward it to onDownloadPost.
            PermissionsUtil.requestCameraPermission(
                requireActivity(),
                launcherPermission
            ) { isGranted -> viewModel.onDownloadPost(requireContext(), isGranted) }
        } else {
            // From Q onward no request is made and hasPermission is always true.
            viewModel.onDownloadPost(requireContext(), hasPermission = true)
        }
    }

    private fun onRetry() {
        // The outcome is not returned here but arrives later through retryState.
        viewModel.onRetry(navArgs.filterId)
    }

    private fun onUpscaleClick(post: PostUiModel) {
        // Upscaling needs premium, and without it the paywall opens instead.
        if (viewModel.hasPremium()) {
            viewModel.onUpscaleImage(post.postId)
        } else {
            openPremiumScreen()
        }
    }

    /**
     * The post supplies its id, image and story flag, while the prompt, size and filter come from
     * this screen's navArgs.
     */
    private fun openGenerateMusicScreen(post: PostUiModel) = openScreen(
        ResultFragmentDirections.actionFragmentResultToCreateAudioFragment(
            postId = post.postId,
            imageUrl = post.imageUrl,
            prompt = navArgs.prompt,
            height = navArgs.height,
            width = navArgs.width,
            filterId = navArgs.filterId,
            isStory = post.isStoryCollection()
        )
    )

    private fun openGenerateScreen() = openScreen(
        ResultFragmentDirections.toGenerationFromResult(
            prompt = navArgs.prompt,
            height = navArgs.height,
            width = navArgs.width,
            filterId = navArgs.filterId
        )
    )

    private fun openModifyPostScreen(post: PostUiModel) = openScreen(
        ResultFragmentDirections.toModifyFromResult(
            postId = post.postId,
            postImageUrl = post.highImageOrCommon
        )
    )

    private fun openPremiumScreen() {
        // Shared by the Subscription retry path and the upscale check, so the state is cleared in
        // both cases.
        viewModel.onClearState()
        openScreen(ResultFragmentDirections.actionToPaywallFromResult())
    }
}
