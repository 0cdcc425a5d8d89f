/*
 * Hosts the Stripe subscription screen. init logs a screen view and then passes the user id, email
 * and subscription id from the navigation arguments to the view model. From then on, the view
 * model's state decides when the page is popped.
 */
package com.valsavo.genzart.ui.screens.main.paywall.stripe

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.ui.screens.main.paywall.stripe.model.StripeSubscriptionUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StripeSubscriptionFragment : Hilt_StripeSubscriptionFragment() {

    /**
     * Both delegates resolve on first use. navArgs parses the fragment's arguments with
     * StripeSubscriptionFragmentArgs.fromBundle, which throws if any of the three values is
     * missing or null.
     */
    private val viewModel: StripeSubscriptionViewModel by viewModels()
    private val navArgs: StripeSubscriptionFragmentArgs by navArgs()

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), screenName = "Stripe_Subscription_View")
        viewModel.onStart(navArgs.userId, navArgs.email, navArgs.subscriptionId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only after super.onViewCreated, once the view exists.
        collectState(viewModel.uiState, ::handleUiState)
    }

    /**
     * Paid or cancelled, the page is left for the paywall, which closes itself once the profile
     * shows the subscription.
     */
    private fun handleUiState(uiState: StripeSubscriptionUiState) {
        // Success and Cancel take the same exit; every other state leaves the page open.
        when (uiState) {
            is StripeSubscriptionUiState.Success,
            is StripeSubscriptionUiState.Cancel -> openPopBackstackScreen()

            else -> Unit
        }
    }

    /**
     * The screen's back arrow pops the page exactly as a finished or cancelled payment does.
     */
    override fun setComposeScreen(): @Composable () -> Unit = {
        StripeSubscriptionScreen(viewModel = viewModel, onBack = { openPopBackstackScreen() })
    }
}
