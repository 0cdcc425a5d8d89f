/*
 * Runs the draft-edit step: on init it logs a screen-view event and starts the view model with the
 * post image URL from the navigation arguments. After the view exists it collects the view model's
 * UI state. A Success state clears that state and navigates to the segmentation screen, passing on
 * postId and isReferenceImage. The Compose content draws DraftModifyScreen and pops the back stack
 * when that screen's callback fires.
 */
package com.valsavo.genzart.ui.screens.main.modify.draft

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.modify.draft.model.DraftModifyUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DraftModifyFragment : Hilt_DraftModifyFragment() {

    private val viewModel by viewModels<DraftModifyViewModel>()
    private val navArgs by navArgs<DraftModifyFragmentArgs>()

    override fun init() {
        viewModel.sendScreenViewEvent(
            requireContext(),
            "Select_Edit_Object_View",
        )
        viewModel.onStart(navArgs.postImageUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleUiState)
    }

    private fun handleUiState(state: DraftModifyUiState) {
        // Only Success leads anywhere; every other state is ignored here.
        when (state) {
            is DraftModifyUiState.Success -> openSegmentationScreen()
            else -> Unit
        }
    }

    private fun openSegmentationScreen() {
        // Resets the state before leaving, because a Success still held in uiState would trigger
        // this same navigation again whenever it is collected.
        viewModel.clearState()
        openScreen(
            DraftModifyFragmentDirections.toSegmentationModifyFromDraftModify(
                postId = navArgs.postId,
                isReferenceImage = navArgs.isReferenceImage,
            ),
        )
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        DraftModifyScreen(viewModel = viewModel) {
            openPopBackstackScreen()
        }
    }
}
