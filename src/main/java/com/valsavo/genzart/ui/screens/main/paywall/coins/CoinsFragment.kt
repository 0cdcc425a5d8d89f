/*
 * Shows the coins paywall as a Compose screen and reacts to states collected from its view model.
 * A CreateAccount state opens a login-type bottom sheet, and a successful login starts the
 * invite-friends flow. init sends a screen-view event and then calls start, while onResume calls
 * onStart on every resume.
 */
package com.valsavo.genzart.ui.screens.main.paywall.coins

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.paywall.coins.model.CoinsUiState
import com.valsavo.genzart.ui.screens.main.profile.profile.auth.LoginTypeBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CoinsFragment : Hilt_CoinsFragment() {

    private val viewModel: CoinsViewModel by viewModels()

    private fun handleUiState(state: CoinsUiState) {
        // Only CreateAccount leads to an action here.
        when (state) {
            is CoinsUiState.CreateAccount -> openLoginTypeDialog()
        }
    }

    private fun openLoginTypeDialog() {
        // The state is cleared before the dialog is built, so the view model leaves CreateAccount
        // before the sheet appears.
        viewModel.clearState()
        val dialog = LoginTypeBottomSheetDialogFragment()
        // After a successful login, the invite flow continues with the fragment's current context.
        dialog.handleSuccessResult {
            viewModel.onInviteFriends(requireContext())
        }
        dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
    }

    private fun openSubscriptionScreen() {
        openScreen(CoinsFragmentDirections.toSubscriptionsFromCoins())
    }

    override fun init() {
        // The second parameter keeps its default value
        viewModel.sendScreenViewEvent("Invite_Or_Subscribe_View", context = requireContext())
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is collected once the view exists.
        collectState(viewModel.uiState, ::handleUiState)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        CoinsScreen(
            viewModel = viewModel,
            onClose = { openPopBackstackScreen() },
            onSubscribe = { openSubscriptionScreen() },
        )
    }
}
