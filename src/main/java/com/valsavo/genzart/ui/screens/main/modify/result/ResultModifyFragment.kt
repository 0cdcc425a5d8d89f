/*
 * Hosts a Compose result screen and passes its save and back actions to the view model, tagged
 * with the post id from the navigation arguments. The fragment does not navigate directly. It
 * waits for the view model to report the outcome through uiState. A Save state pops the back stack
 * using the listed destination ids. A Discard state pops a single screen, and the view model state
 * is cleared before either pop.
 */
package com.valsavo.genzart.ui.screens.main.modify.result

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.ui.screens.main.modify.result.model.ResultModifyUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResultModifyFragment : Hilt_ResultModifyFragment() {

    private val viewModel: ResultModifyViewModel by viewModels()
    private val navArgs: ResultModifyFragmentArgs by navArgs()
    private var isEnabledBackPressedCallback = true

    /**
     * Logs the screen view, then starts the view model with the image URL from the navigation
     * arguments.
     */
    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Edit_Image_Result_View")
        viewModel.onStart(navArgs.imageUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeBackPressedListener()

        collectState(viewModel.uiState, ::handleUiState)
    }

    override fun setComposeScreen(): @Composable () -> Unit {
        return {
            ResultModifyScreen(
                viewModel = viewModel,
                onSave = ::onSave,
                onBack = ::onBack,
            )
        }
    }

    /**
     * Only the Save and Discard states lead to navigation. Any other state, including null, is
     * ignored.
     */
    private fun handleUiState(uiState: ResultModifyUiState?) {
        when (uiState) {
            is ResultModifyUiState.Success.Save -> openStartScreen()
            is ResultModifyUiState.Success.Discard -> openBackScreen()
            else -> Unit
        }
    }

    /**
     * The state is cleared before leaving, so the finished Save or Discard result is no longer
     * held by the view model.
     */
    private fun openBackScreen() {
        refreshStates()
        openPopBackstackScreen()
    }

    private fun openStartScreen() {
        refreshStates()
        openPopBackstackScreen(
            R.id.fragment_reference_image,
            R.id.fragment_result,
            R.id.fragment_post_details,
            R.id.fragment_home,
        )
    }

    private fun refreshStates() {
        viewModel.clearState()
        isEnabledBackPressedCallback = false
    }

    private fun initializeBackPressedListener() {
        // The callback is bound to the view lifecycle, so it is removed along with the view. The
        // system back button takes the same route as the on-screen back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBack()
        }
    }

    private fun onSave() {
        viewModel.onSave(navArgs.postId)
    }

    /**
     * Back only asks the view model to remove the result. Navigation happens once uiState reports
     * Save or Discard.
     */
    private fun onBack() {
        viewModel.onRemoveResult(navArgs.postId)
    }
}
