/*
 * Hosts the filter-modify Compose screen for one image and moves to the inpainting-modify screen
 * when the view model reports success. init starts the view model with the URL and selection flag
 * from the navigation arguments. After the view is created, a non-empty styles list picks a first
 * style by filter code, and a Success state clears the state before navigating.
 */
package com.valsavo.genzart.ui.screens.main.modify.filter

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.observe
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.screens.main.modify.filter.model.FilterModifyUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterModifyFragment : Hilt_FilterModifyFragment() {
    private val viewModel: FilterModifyViewModel by viewModels()

    private val navArgs: FilterModifyFragmentArgs by navArgs()

    private fun handleStyles(styles: List<ImageFilterUiModel>?) {
        // Null or empty emissions are skipped, and each non-empty emission calls initFirstStyle
        // again.
        if (!styles.isNullOrEmpty()) {
            viewModel.initFirstStyle(filterCode = navArgs.filterCode)
        }
    }

    private fun handleUiState(uiState: FilterModifyUiState) {
        // Only Success leads anywhere; every other state is ignored by this fragment.
        when (uiState) {
            is FilterModifyUiState.Success -> {
                openGenerationScreen()
            }

            else -> Unit
        }
    }

    private fun openGenerationScreen() {
        // Clearing first means the Success that led here is no longer held when navigation
        // happens.
        viewModel.clearState()
        openScreen(FilterModifyFragmentDirections.toInpaintingModifyFromFilterModify())
    }

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Edit_Image_Prompt_View")
        viewModel.onStart(navArgs.imageUrl, navArgs.isSelectedArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleUiState)
        observe(viewModel.styles, ::handleStyles)
    }

    /**
     * Going back from the screen pops this fragment off the back stack.
     */
    override fun setComposeScreen(): @Composable () -> Unit = {
        FilterModifyScreen(viewModel = viewModel, onBack = ::openPopBackstackScreen)
    }
}
