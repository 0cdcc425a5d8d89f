/*
 * Hosts the image-generation screen. It reads the prompt, size and filter from the navigation
 * arguments, passes them to GenerationViewModel.onStart, and renders GenerateScreen in Compose. It
 * observes the view model's uiState and, on a Success state, navigates to the result screen with
 * the returned image URL. Retry calls onStart again with the same arguments, so every attempt uses
 * the values the screen was opened with.
 */
package com.valsavo.genzart.ui.screens.main.generation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.ui.screens.main.generation.model.GenerationUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GenerationFragment : BaseComposeFragment() {

    private val viewModel: GenerationViewModel by viewModels()
    private val navArgs: GenerationFragmentArgs by navArgs()

    override fun init() {
        viewModel.onStart(
            context = requireContext(),
            modelPrompt = navArgs.prompt,
            modelHeight = navArgs.height,
            modelWidth = navArgs.width,
            filterId = navArgs.filterId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleState)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        GenerateScreen(
            viewModel = viewModel,
            onBack = ::openPopBackstackScreen,
            onRetry = ::onRetry
        )
    }

    /**
     * Only Success triggers navigation here. Other states are left to GenerateScreen, which
     * receives the same view model.
     */
    private fun handleState(uiState: GenerationUiState) {
        if (uiState is GenerationUiState.Success) {
            openResultScreen(uiState.imageUrl)
        }
    }

    /**
     * Repeats init's call exactly, so if onStart's parameters change, both call sites must be kept
     * in step.
     */
    private fun onRetry() {
        viewModel.onStart(
            context = requireContext(),
            modelPrompt = navArgs.prompt,
            modelHeight = navArgs.height,
            modelWidth = navArgs.width,
            filterId = navArgs.filterId
        )
    }

    private fun openResultScreen(imageUrl: String) {
        val directions =
            GenerationFragmentDirections.actionGenerationFragmentToResultFragment(imageUrl)
        findNavController().navigate(directions)
    }

}
