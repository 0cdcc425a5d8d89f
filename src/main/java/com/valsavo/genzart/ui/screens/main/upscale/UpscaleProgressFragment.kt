/*
 * Runs an upscale for the post named in the navigation arguments and shows its progress with
 * GenerateScreen. init starts the request and onRetry repeats it. The state flow is collected once
 * the view exists, and the screen pops itself off the back stack on back or when the upscaled
 * image arrives.
 */
package com.valsavo.genzart.ui.screens.main.upscale

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.ui.screens.main.generation.image.generation.GenerateScreen
import com.valsavo.genzart.ui.screens.main.generation.image.generation.model.GenerationUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpscaleProgressFragment : Hilt_UpscaleProgressFragment() {

    /**
     * Scoped to this fragment and built by the Hilt factory that the base class supplies.
     */
    private val viewModel: UpscaleViewModel by viewModels()
    /**
     * Read lazily from the fragment arguments; the first access throws IllegalArgumentException if
     * postId is absent.
     */
    private val navArgs: UpscaleProgressFragmentArgs by navArgs()

    override fun init() {
        viewModel.sendScreenViewEvent("Loading_View", context = requireContext())
        viewModel.start(navArgs.postId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleState)
    }

    /**
     * Once the post is upscaled the screen goes back to where the upscale was asked for, which
     * shows the post with its new image.
     */
    private fun handleState(state: GenerationUiState) {
        // Every other state causes no navigation here.
        if (state is GenerationUiState.Success.Image.ImageUpscaled) {
            openPopBackstackScreen()
        }
    }

    /**
     * Retry repeats the same request for the same post.
     */
    private fun onRetry() {
        viewModel.start(navArgs.postId)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        GenerateScreen(
            viewModel = viewModel,
            onBack = { openPopBackstackScreen() },
            onRetry = ::onRetry,
        )
    }
}
