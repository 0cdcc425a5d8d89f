/*
 * Hosts GenerateScreen and starts an image generation from the navigation arguments prompt,
 * height, width and filterId. The same arguments feed the first start in init, each retry from the
 * alert and the hand-off to the result screen. The fragment watches the view model's state outside
 * Compose and acts only on Success, leaving Failure to the screen's alert.
 */
package com.valsavo.genzart.ui.screens.main.generation.generation

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.generation.model.GenerationUiState

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GenerationFragment : BaseComposeFragment() {

    private val navArgs: GenerationFragmentArgs by navArgs()
    private val viewModel: GenerationViewModel by viewModels()

    override fun setComposeScreen(): @Composable () -> Unit = {
        GenerateScreen(
            viewModel = viewModel,
            onBack = { openPopBackstackScreen() },
            onRetry = ::onRetry
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This collection turns a Success into navigation; the composable itself only draws the
        // loading view and the Failure alert.
        collectState(viewModel.uiState, ::handleState)
    }

    private fun handleState(state: GenerationUiState) {
        if (state is GenerationUiState.Success) {
            openResultScreen(state.imageUrl)
        }
    }

    /**
     * A retry repeats the same start call as init, with identical arguments, so the request is
     * sent again unchanged.
     */
    private fun onRetry() {
        viewModel.onStart(
            requireContext(),
            navArgs.prompt,
            navArgs.height,
            navArgs.width,
            navArgs.filterId
        )
    }

    /**
     * onClearState runs before the navigation call, and the result screen gets the image URL
     * together with the four original arguments.
     */
    private fun openResultScreen(imageUrl: String) {
        viewModel.onClearState()
        openScreen(
            GenerationFragmentDirections.actionGenerationFragmentToResultFragment(
                imageUrl = imageUrl,
                prompt = navArgs.prompt,
                height = navArgs.height,
                width = navArgs.width,
                filterId = navArgs.filterId
            )
        )
    }

    override fun init() {
        viewModel.onStart(
            requireContext(),
            navArgs.prompt,
            navArgs.height,
            navArgs.width,
            navArgs.filterId
        )
    }
}
