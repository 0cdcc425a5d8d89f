/*
 * Hosts the premium screen in a Compose fragment and turns the view model's ui states into
 * navigation, a login dialog or billing calls. The composable receives the view model and onClose,
 * and states reach handleUiState once the view exists. The billing connection closes on destroy.
 */
package com.valsavo.genzart.ui.screens.main.generation.premium

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.premium.model.PremiumUiState
import com.valsavo.genzart.ui.screens.main.profile.profile.auth.LoginTypeBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PremiumFragment : ComposeFragment() {
    private val viewModel: PremiumViewModel by viewModels()
    /**
     * previousScreen decides in onClose whether closing goes forward to the main activity or back
     * up the stack.
     */
    private val args: PremiumFragmentArgs by navArgs()

    override fun init() {
        viewModel.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleUiState)
    }

    override fun setComposeScreen(): @Composable () -> Unit =
        {
            PremiumScreen(viewModel, ::onClose)
        }

    private fun onClose() {
        // When the screen was opened from the welcome screen, closing opens the main activity
        // instead of returning to the welcome screen. Any other origin just navigates up.
        when (args.previousScreen) {
            ScreenNavigation.WELCOME_SCREEN -> navigateToMainScreen()
            else -> findNavController().navigateUp()
        }
    }

    private fun handleUiState(uiState: PremiumUiState) {
        // The Subscription state needs the host activity for billing, and requireActivity throws
        // if the fragment is detached. Unlisted states do nothing.
        when (uiState) {
            is PremiumUiState.CreateAccount -> openLoginTypeDialog()
            is PremiumUiState.Close -> onClose()
            is PremiumUiState.Subscription -> viewModel.onStartSubscription(requireActivity())
            else -> {}
        }
    }

    private fun openLoginTypeDialog() {
        viewModel.clearState()
        val dialogFragment = LoginTypeBottomSheetDialogFragment()
        // After a successful login, the subscription is started again with withAccount set to
        // true.
        dialogFragment.handleSuccessResult {
            viewModel.onSubscribe(withAccount = true)
        }
        dialogFragment.show(parentFragmentManager, dialogFragment.javaClass.simpleName)
    }

    private fun navigateToMainScreen() {
        openScreen(PremiumFragmentDirections.toActivityMain())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The connection is closed in onDestroy, not onDestroyView, so it lasts as long as the
        // fragment rather than its view.
        viewModel.onCloseBillingConnection()
    }
}
