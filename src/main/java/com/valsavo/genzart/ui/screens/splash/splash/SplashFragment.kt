/*
 * Routes the splash screen to the auth, welcome or main screen by reacting to two live data
 * streams from the view model. The init method passes the activity's intent to the view model, and
 * the compose screen also gets init as a callback. An authorized state asks the view model for a
 * first-run check, and its answer arrives on the second stream. On a first run, saveFirstTimeRun
 * is called before the welcome screen opens; otherwise the main activity starts.
 */
package com.valsavo.genzart.ui.screens.splash.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.valsavo.genzart.base.extensions.observe
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private val viewModel: SplashViewModel by viewModels()

    private fun handleIsFirstRun(isFirstRun: Boolean?) {
        when (isFirstRun) {
            // Null leaves the screen as it is.
            null -> Unit
            true -> {
                viewModel.saveFirstTimeRun()
                openWelcomeScreen()
            }
            false -> openMainScreen()
        }
    }

    private fun handleUiState(uiState: SplashUiState) {
        when (uiState) {
            is SplashUiState.Authorized -> viewModel.isFirstTimeRun()
            is SplashUiState.ReferralAuth -> openAuthScreen()
            else -> Unit
        }
    }

    private fun openAuthScreen() {
        openScreen(SplashFragmentDirections.toAuthFromSplash())
    }

    private fun openMainScreen() {
        // Finishes the current activity, then starts MainActivity with all extras copied from the
        // activity's launch intent.
        requireActivity().finish()
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtras(requireActivity().intent)
        startActivity(intent)
    }

    private fun openWelcomeScreen() {
        openScreen(SplashFragmentDirections.toWelcomeFragment())
    }

    override fun init() {
        viewModel.onStart(requireActivity().intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The uiState observer may trigger the first-run check, whose result comes back through
        // the isFirstRun observer.
        observe(liveData = viewModel.uiState, body = ::handleUiState)
        observe(liveData = viewModel.isFirstRun, body = ::handleIsFirstRun)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        SplashScreen(viewModel, ::init)
    }

}
