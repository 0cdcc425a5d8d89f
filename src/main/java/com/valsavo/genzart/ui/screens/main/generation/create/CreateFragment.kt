/*
 * Hosts the create screen's Compose UI and turns the view model's navigation states and the
 * reference-image callback into screen changes. The view model starts in init and refreshes on
 * every resume, while styles and UI state are observed from onViewCreated. Each of the three
 * navigation helpers calls clearState on the view model before opening its destination through the
 * generated directions.
 */
package com.valsavo.genzart.ui.screens.main.generation.create

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.observe
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.create.model.CreateUiState
import com.valsavo.genzart.ui.screens.main.generation.create.model.ImageFilterUiModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateFragment : Hilt_CreateFragment() {

    val viewModel: CreateScreenViewModel by viewModels()

    /**
     * The reference-image callback takes the user's premium flag: premium users go to the
     * reference image screen, all others go to the paywall.
     */
    override fun setComposeScreen(): @Composable () -> Unit = {
        CreateScreen(
            viewModel = viewModel,
            onReferenceImage = ::onSelectReferenceImage,
        )
    }

    override fun init() {
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from a screen opened here, whereas onStart is
        // called only from init.
        viewModel.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null styles value is ignored, but any non-null list, even an empty one, triggers
        // onRefreshSelectionStyle.
        observe(viewModel.styles, ::handleStyles)
        collectState(viewModel.uiState, ::handleUiState)
    }

    /**
     * Only the Subscription and Generation navigation states act; every other state is ignored.
     */
    private fun handleUiState(uiState: CreateUiState) {
        when (uiState) {
            is CreateUiState.Navigation.Subscription -> openPremiumScreen()
            is CreateUiState.Navigation.Generation -> openGenerationScreen(uiState)
            else -> Unit
        }
    }

    private fun handleStyles(styles: List<ImageFilterUiModel>?) {
        styles?.let { viewModel.onRefreshSelectionStyle() }
    }

    private fun onSelectReferenceImage(isPremiumUser: Boolean) {
        if (isPremiumUser) {
            openReferenceImageScreen()
        } else {
            openPremiumScreen()
        }
    }

    private fun openGenerationScreen(generation: CreateUiState.Navigation.Generation) {
        // The navigation arguments come from the passed generation object, so clearing view model
        // state first does not change them.
        viewModel.clearState()
        openScreen(
            CreateFragmentDirections.actionCreateFragmentToGenerationFragment(
                generation.prompt,
                generation.height,
                generation.width,
                generation.filterId
            )
        )
    }

    private fun openPremiumScreen() {
        viewModel.clearState()
        openScreen(CreateFragmentDirections.actionToPaywallFromCreatePost())
    }

    private fun openReferenceImageScreen() {
        viewModel.clearState()
        openScreen(CreateFragmentDirections.toReferenceImageFromResult())
    }
}
