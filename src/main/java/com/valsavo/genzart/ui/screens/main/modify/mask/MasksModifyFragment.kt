/*
 * Shows the mask editing screen in Compose and routes its results. On init it logs a screen view
 * and starts the view model. Once the view exists it collects uiState, turning the two navigation
 * states into moves to the filter or inpainting screens. Applying an action passes the request and
 * post ids from the navigation arguments to the view model only when the user has premium;
 * otherwise it opens the paywall.
 */
package com.valsavo.genzart.ui.screens.main.modify.mask

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.service.post.PostModifyService.ModifyAction
import com.valsavo.genzart.ui.screens.main.modify.mask.model.MaskModifyUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MasksModifyFragment : Hilt_MasksModifyFragment() {

    /**
     * viewModels() scopes the view model to this fragment and creates it through the Hilt factory
     * the base class supplies.
     */
    private val viewModel: MasksModifyViewModel by viewModels()
    /**
     * Read lazily from the fragment arguments on first use; fails if requestId or postId is
     * missing.
     */
    private val navArgs: MasksModifyFragmentArgs by navArgs()

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Select_Mask_View")
        // Follows the profile, so the premium check below sees the current subscription.
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleUiState)
    }

    private fun handleUiState(state: MaskModifyUiState) {
        when (state) {
            is MaskModifyUiState.Navigation.Change -> {
                // Cleared first, so the navigation state is not handled again on return.
                viewModel.clearState()
                openScreen(
                    MasksModifyFragmentDirections.toFilterModifyFromMaskModify(
                        imageUrl = state.imageUrl,
                        filterCode = state.filterCode,
                        isSelectedArea = state.isSelectedArea,
                    )
                )
            }

            is MaskModifyUiState.Navigation.Remove -> {
                viewModel.clearState()
                openScreen(MasksModifyFragmentDirections.toInpaintingModifyFromMasksModify())
            }

            else -> Unit
        }
    }

    /**
     * Editing a mask needs premium; without it the paywall opens instead.
     */
    private fun onApplyActionImage(action: ModifyAction) {
        if (viewModel.hasPremium()) {
            // isReferenceImage is false here when the navigation argument was not given.
            viewModel.onApplyActionImage(action, navArgs.requestId, navArgs.postId, navArgs.isReferenceImage)
        } else {
            openScreen(MasksModifyFragmentDirections.toPaywallFromMasksModify())
        }
    }

    /**
     * Back pops the back stack, while the apply callback goes through the premium check rather
     * than straight to the view model.
     */
    override fun setComposeScreen(): @Composable () -> Unit = {
        MasksModifyScreen(
            viewModel = viewModel,
            onBack = { openPopBackstackScreen() },
            onApplyActionImage = ::onApplyActionImage,
        )
    }
}
