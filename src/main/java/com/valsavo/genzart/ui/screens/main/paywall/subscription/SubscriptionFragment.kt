/*
 * Shows the premium paywall as a Compose screen and turns each state from the view model into
 * navigation. onViewCreated starts collecting uiState into handleUiState, which sends three kinds
 * of state on. A create-account state opens a login sheet. A close state leaves the screen. A
 * subscription state opens a Stripe screen or lets the view model start the purchase. The Compose
 * close button uses the same onClose path as the close state.
 */
package com.valsavo.genzart.ui.screens.main.paywall.subscription

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.paywall.subscription.model.SubscriptionUiState
import com.valsavo.genzart.ui.screens.main.profile.profile.auth.LoginTypeBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment() {
    private val viewModel: SubscriptionViewModel by viewModels()
    private val args: SubscriptionFragmentArgs by navArgs()

    /**
     * Any other state falls to the else branch and does nothing, so only these three states cause
     * navigation.
     */
    private fun handleUiState(uiState: SubscriptionUiState) {
        when (uiState) {
            is SubscriptionUiState.CreateAccount -> openLoginTypeDialog()
            is SubscriptionUiState.Close -> onClose()
            is SubscriptionUiState.Subscription -> selectWayForBuySubscription(uiState)
            else -> Unit
        }
    }

    /**
     * The current activity is finished before the main one is started, so the paywall activity is
     * not left under it.
     */
    private fun navigateToMainScreen() {
        requireActivity().finish()
        openScreen(SubscriptionFragmentDirections.toActivityMain())
    }

    /**
     * If isWelcomeScreen is true, the whole activity is replaced by the main one. Otherwise only
     * this destination is popped from the nav stack.
     */
    private fun onClose() {
        if (args.isWelcomeScreen) {
            navigateToMainScreen()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * The view-model state is cleared first. After a successful login, onSubscribe is called
     * again, so the subscribe flow resumes without the user tapping again.
     */
    private fun openLoginTypeDialog() {
        viewModel.clearState()
        val dialogFragment = LoginTypeBottomSheetDialogFragment().apply {
            handleSuccessResult {
                viewModel.onSubscribe()
            }
        }
        dialogFragment.show(parentFragmentManager, dialogFragment::class.java.simpleName)
    }

    private fun openStripeSubscriptionScreen(
        userId: String,
        email: String,
        subscriptionId: String,
    ) {
        // The state is cleared before leaving, the same as before the login dialog.
        viewModel.clearState()
        openScreen(
            SubscriptionFragmentDirections.toStripeSubscription(
                userId = userId,
                email = email,
                subscriptionId = subscriptionId
            )
        )
    }

    /**
     * isStripe chooses the payment path. If true, the user and subscription ids go to a separate
     * Stripe screen. If false, the view model runs the purchase itself and is given the activity.
     */
    private fun selectWayForBuySubscription(state: SubscriptionUiState.Subscription) {
        if (state.isStripe) {
            openStripeSubscriptionScreen(
                userId = state.userId,
                email = state.email,
                subscriptionId = state.subscriptionId
            )
        } else {
            viewModel.onStartSubscription(requireActivity())
        }
    }

    override fun init() {
        viewModel.onStart()
        // The screen-view event is sent each time init runs, with this fixed name.
        viewModel.sendScreenViewEvent(
            requireContext(),
            "Purchase_With_Reviews_View"
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleUiState)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        PremiumScreen(
            viewModel = viewModel,
            onClose = ::onClose
        )
    }
}
