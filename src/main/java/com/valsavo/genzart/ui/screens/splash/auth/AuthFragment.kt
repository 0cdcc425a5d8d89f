package com.valsavo.genzart.ui.screens.splash.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.MainActivity
import com.valsavo.genzart.ui.screens.splash.auth.model.AuthUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthFragment : Hilt_AuthFragment() {

    private val viewModel: AuthViewModel by viewModels()

    private var intentLauncher: ActivityResultLauncher<Intent>? = null

    override fun setComposeScreen(): @Composable () -> Unit = {
        AuthScreen(viewModel, ::onContinueWithGoogle)
    }

    override fun init() {
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view rather than on a click, since an activity result launcher has
        // to be registered before the fragment is started, and not in init, which a restored
        // fragment skips (its sign-in result would be lost); the result goes straight to the view
        // model.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), viewModel::handleActivityResult
        )
        // Collection is tied to the view's lifecycle.
        collectState(viewModel.uiState, ::handleUiState)
    }

    private fun handleUiState(state: AuthUiState) {
        when (state) {
            is AuthUiState.Navigation.Main -> openMainScreen()
            is AuthUiState.Navigation.Welcome -> openWelcomeScreen()
            else -> Unit
        }
    }

    private fun onContinueWithGoogle() {
        // Null until the view is created, so a tap before then does nothing.
        intentLauncher?.launch(viewModel.getGoogleSignUpIntent())
    }

    private fun openMainScreen() {
        // State is cleared before navigating so a recollected navigation state does not fire
        // twice.
        viewModel.clearState()
        // The auth host is finished first so that back from MainActivity does not come back here.
        requireActivity().finish()
        startActivity(Intent(requireContext(), MainActivity::class.java).apply {
            // The auth activity's own extras are copied into the new intent so MainActivity
            // receives what this activity was started with.
            putExtras(requireActivity().intent)
        })
    }

    private fun openWelcomeScreen() {
        viewModel.clearState()
        openScreen(AuthFragmentDirections.toWelcomeFromAuth())
    }
}
