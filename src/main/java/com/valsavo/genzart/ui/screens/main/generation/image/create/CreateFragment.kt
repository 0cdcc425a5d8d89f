/*
 * Hosts the Compose create screen and turns the view model's navigation states into navigation
 * actions. The view model is started once in init and refreshed on every resume. Style updates and
 * uiState are observed once the view exists. Each navigation helper clears the view model state
 * before opening its destination, so the same Navigation state is not acted on twice. Choosing a
 * reference image is allowed only for premium users; others are sent to the paywall.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.create

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.observe
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.CreateUiState
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.CreateUiState.Navigation
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateFragment : Hilt_CreateFragment() {

    /**
     * The view model is scoped to this fragment, and the Compose screen gets this same instance.
     */
    val viewModel: CreateScreenViewModel by viewModels()

    override fun setComposeScreen(): @Composable () -> Unit = {
        CreateScreen(
            viewModel = viewModel,
            onReferenceImage = ::onSelectReferenceImage
        )
    }

    override fun init() {
        viewModel.onStart()
        viewModel.sendScreenViewEvent(requireContext(), "Image_Generator_View")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the paywall or generation screens,
        // so the view model can reload after those flows.
        viewModel.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.styles, ::handleStyles)
        collectState(viewModel.uiState, ::handleUiState)
    }

    private fun handleStyles(styles: List<ImageFilterUiModel>?) {
        // A null list is ignored; any non-null list, even an empty one, makes the view model
        // recheck the selected style.
        styles?.let { viewModel.onRefreshSelectionStyle() }
    }

    /**
     * States other than the three navigation cases are not handled here and cause no navigation.
     */
    private fun handleUiState(state: CreateUiState) {
        if (state is Navigation.Subscription) {
            openPremiumScreen()
        } else if (state is Navigation.Generation) {
            openGenerationScreen(state)
        } else if (state is Navigation.RealtimeGeneration) {
            openRealtimeGenerationScreen(state)
        }
    }

    /**
     * The Compose screen passes in the premium flag, so this fragment does not check the
     * subscription itself.
     */
    private fun onSelectReferenceImage(isPremium: Boolean) {
        if (isPremium) {
            openReferenceImageScreen()
        } else {
            openPremiumScreen()
        }
    }

    private fun openGenerationScreen(state: Navigation.Generation) {
        viewModel.clearState()
        val direction = CreateFragmentDirections.actionCreateFragmentToGenerationFragment(
            prompt = state.prompt,
            height = state.height,
            width = state.width,
            filterId = state.filterId
        )
        openScreen(direction)
    }

    private fun openPremiumScreen() {
        viewModel.clearState()
        openScreen(
            CreateFragmentDirections.actionToPaywallFromCreatePost()
        )
    }

    private fun openRealtimeGenerationScreen(state: Navigation.RealtimeGeneration) {
        viewModel.clearState()
        openScreen(
            CreateFragmentDirections.actionFragmentCreateToNavTextStoryGeneration(
                width = state.width,
                height = state.height,
                filterId = state.filterId
            )
        )
    }

    private fun openReferenceImageScreen() {
        viewModel.clearState()
        openScreen(
            CreateFragmentDirections.toReferenceImageFromResult()
        )
    }
}
