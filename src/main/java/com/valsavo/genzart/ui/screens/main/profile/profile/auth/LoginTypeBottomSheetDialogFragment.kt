package com.valsavo.genzart.ui.screens.main.profile.profile.auth

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet offering Google sign-in; the caller learns the outcome only through the callbacks
 * registered before it is dismissed.
 */
@AndroidEntryPoint
class LoginTypeBottomSheetDialogFragment : Hilt_LoginTypeBottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.Widget_AppTheme_BottomSheet

    private val viewModel: LoginTypeViewModel by viewModels()

    private var intentLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set only on a Success state, so onDismiss can tell a completed login from the user closing
     * the sheet.
     */
    private var isSuccess = false

    private var dismissCallback: (() -> Unit)? = null

    private var successCallback: (() -> Unit)? = null

    fun handleDismiss(action: () -> Unit) {
        this.dismissCallback = action
    }

    fun handleSuccessResult(action: () -> Unit) {
        this.successCallback = action
    }

    override fun init() {
        viewModel.sendScreenViewEvent(
            screenName = "Sign_In_View",
            context = requireContext(),
        )
        viewModel.onStart()
    }

    // Only one of the callbacks runs, depending on whether the login succeeded.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isSuccess) {
            successCallback?.invoke()
        } else {
            dismissCallback?.invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here, not in init, which a restored sheet skips (the sign-in result would be
        // lost). The result is passed straight to the view model, which turns it into a new UI state.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult -> viewModel.handleActivityResult(activityResult) }
        collectState(viewModel.uiState) { handleUiState(it) }
    }

    private fun handleUiState(state: LoginTypeUiState) {
        when (state) {
            is LoginTypeUiState.Success -> {
                // Cleared before dismissing so a re-collected Success does not dismiss the sheet
                // or flag success again.
                viewModel.clearState()
                // Must be set before dismiss(), because onDismiss reads it to pick the callback.
                isSuccess = true
                dismiss()
            }
            else -> Unit
        }
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        LoginTypeScreen(loginTypeViewModel = viewModel) { onContinueWithGoogleClicked() }
    }

    private fun onContinueWithGoogleClicked() {
        // Does nothing if onViewCreated has not registered the launcher yet.
        intentLauncher?.launch(viewModel.getGoogleSignUpIntent())
    }
}
