/*
 * Hosts the generation result screen: it starts the view model with the image URL from the
 * navigation arguments, draws ResultScreen in Compose and routes its callbacks to the view model
 * or to navigation. Retry outcomes arrive through retryState, collected once the view exists, and
 * open either generation again or the paywall. Downloads on older Android versions go through a
 * permission launcher built in onViewCreated. Upscaling runs only for premium users; everyone else
 * is sent to the paywall.
 */
package com.valsavo.genzart.ui.screens.main.generation.result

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
import com.valsavo.genzart.ui.screens.main.generation.result.model.RetryState
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.util.PermissionsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResultFragment : BaseComposeFragment() {

    private val viewModel: ResultViewModel by viewModels()
    private val navArgs by navArgs<ResultFragmentArgs>()

    /**
     * Lateinit and assigned in onViewCreated, so reading it before then throws.
     */
    private lateinit var launcherPermission: ActivityResultLauncher<String>

    override fun init() {
        viewModel.onStart(navArgs.imageUrl)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        ResultScreen(
            viewModel = viewModel,
            onCrossClicked = this::openPopBackstackScreen,
            onDownloadPost = ::onDownloadPost,
            onModify = ::openModifyPostScreen,
            onUpscale = ::onUpscaleClick,
            onShop = ::openShopScreen,
            onRegenerate = ::onRetry,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The launcher's boolean result goes straight to the view model's download call.
        launcherPermission = PermissionsUtil.createLauncher(this) {
            viewModel.onDownloadPost(requireContext(), it)
        }

        collectState(viewModel.retryState, ::handleRetryState)
    }

    private fun handleRetryState(retryState: RetryState) {
        // Any other RetryState is ignored, so no navigation happens.
        when (retryState) {
            is RetryState.Retry -> openGenerateScreen()
            is RetryState.Subscription -> openPremiumScreen()
            else -> return
        }
    }

    private fun onDownloadPost() {
        // Before Android Q a runtime permission is needed to save the image
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionsUtil.requestCameraPermission(requireActivity(), launcherPermission) {
                viewModel.onDownloadPost(requireContext(), it)
            }
        } else {
            // From Q on, no permission request is made and the download runs with true.
            viewModel.onDownloadPost(requireContext(), true)
        }
    }

    private fun onRetry() {
        viewModel.onRetry(navArgs.filterId)
    }

    private fun onUpscaleClick(post: PostUiModel) {
        // Premium users upscale in place and return early, so the paywall opens only without
        // premium.
        if (viewModel.hasPremium()) return viewModel.onUpscaleImage(post.postId)

        openPremiumScreen()
    }

    private fun openGenerateScreen() {
        // Regenerates with the same prompt, height, width and filter this screen received.
        openScreen(
            ResultFragmentDirections.toGenerationFromResult(
                prompt = navArgs.prompt,
                height = navArgs.height,
                width = navArgs.width,
                filterId = navArgs.filterId,
            )
        )
    }

    private fun openModifyPostScreen(post: PostUiModel) {
        openScreen(ResultFragmentDirections.toModifyFromResult(post.postId, post.highImageOrCommon))
    }

    private fun openPremiumScreen() {
        // Shared by subscription retries and non-premium upscale clicks, so both clear the view
        // model state before leaving.
        viewModel.onClearState()
        openScreen(ResultFragmentDirections.actionToPaywallFromResult())
    }

    private fun openShopScreen(post: PostUiModel) {
        openScreen(ResultFragmentDirections.toShopFromResult(post.postId))
    }
}
