/*
 * Hosts the segmentation modify Compose screen and moves on to the masks screen once its view
 * model reports success. init starts the view model with the post id and reference-image flag from
 * the navigation arguments, and onViewCreated sends each collected state into handleState. Only a
 * Success state triggers navigation, which passes its request id along with those same two
 * arguments.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.segmentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.modify.generation.segmentation.model.SegmentationModifyUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SegmentationModifyFragment : Hilt_SegmentationModifyFragment() {

    private val viewModel: SegmentationModifyViewModel by viewModels()
    private val navArgs: SegmentationModifyFragmentArgs by navArgs()

    /**
     * States other than Success are ignored here, so this method never navigates away on loading
     * or failure.
     */
    fun handleState(state: SegmentationModifyUiState) {
        if (state is SegmentationModifyUiState.Success) {
            openMasksScreen(state.requestId)
        }
    }

    override fun init() {
        viewModel.onStart(navArgs.postId, navArgs.isReferenceImage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleState)
    }

    private fun openMasksScreen(requestId: String) {
        viewModel.onClearState()
        openScreen(
            SegmentationModifyFragmentDirections.toMasksModifyFromSegmentationModify(
                requestId,
                navArgs.postId,
                navArgs.isReferenceImage
            )
        )
    }

    /**
     * Makes the same onStart call as init, so a retry restarts with the original post id and flag.
     */
    fun onRetry() {
        viewModel.onStart(navArgs.postId, navArgs.isReferenceImage)
    }

    override fun setComposeScreen(): @Composable (() -> Unit) {
        return {
            // Back pops the back stack, and retry is wired to onRetry.
            SegmentationModifyScreen(viewModel, onBack = { openPopBackstackScreen() }, onRetry = ::onRetry)
        }
    }
}
