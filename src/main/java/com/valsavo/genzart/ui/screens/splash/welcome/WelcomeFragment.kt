/*
 * Hosts the welcome screen in a Hilt-injected fragment. Init logs the screen view through the view
 * model, and the Compose content passes the click handler that navigates onward.
 */
package com.valsavo.genzart.ui.screens.splash.welcome

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import com.valsavo.genzart.base.extensions.openScreen

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    private val viewModel: WelcomeViewModel by viewModels()

    private fun continueButtonClick() {
        // Sets the isWelcomeScreen argument to true for the subscriptions destination.
        openScreen(WelcomeFragmentDirections.actionToSubscriptionsFromWelcome(true))
    }

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Welcome_View")
    }

    override fun setComposeScreen(): @Composable () -> Unit = { WelcomeScreen(viewModel, ::continueButtonClick) }
}
