/*
 * Shows the splash Compose screen and moves on to the main activity once authorization is
 * reported. init starts the view model, and onViewCreated observes its uiState. An Authorized
 * state navigates onward and finishes the hosting activity.
 */
package com.valsavo.genzart.ui.screens.splash

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import com.valsavo.genzart.base.extensions.observe
import com.valsavo.genzart.base.extensions.openScreen

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : BaseFragment() {
    private val viewModel: SplashViewModel by viewModels()

    override fun init() {
        viewModel.onStart()
    }

    override fun setComposeScreen(): @Composable () -> Unit {
        return {
            SplashScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.uiState) {
            handleUiState(it)
        }
    }

    /**
     * Any state other than Authorized is ignored, so the splash screen stays shown.
     */
    private fun handleUiState(state: SplashUiState) {
        if (state is SplashUiState.Authorized)
            goNext()

    }

    private fun goNext() {
        openScreen(SplashFragmentDirections.toMainActivity())
        activity?.finish()
    }
}
