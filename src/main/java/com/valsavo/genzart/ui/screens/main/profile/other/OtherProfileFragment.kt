/*
 * Shows another user's profile and reacts to follow outcomes from its view model. init logs a
 * screen view, then starts the view model on the userId from the navigation arguments. After the
 * view is created, profileUiState is collected. A follow that needs sign-in opens a login sheet,
 * and its result is reported back to the view model. The Compose screen's callbacks go back, open
 * the followers or followings list for the same userId, or open a post's details by the clicked
 * post's id.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.profile.profile.auth.LoginTypeBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Another user's profile: their picture, follower counts, follow button and album.
 */
@AndroidEntryPoint
class OtherProfileFragment : Hilt_OtherProfileFragment() {

    private val viewModel: OtherProfileViewModel by viewModels()
    /**
     * Read lazily from the fragment's arguments; reading userId throws IllegalArgumentException if
     * the argument is missing or null.
     */
    private val navArgs: OtherProfileFragmentArgs by navArgs()

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Other_Profile_View")
        viewModel.start(navArgs.userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.profileUiState, ::handleUiState)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        OtherProfileScreen(
            viewModel = viewModel,
            onBackArrowPressed = { openPopBackstackScreen() },
            onFollowersClicked = { openFollowersScreen(true) },
            onFollowingsClicked = { openFollowersScreen(false) },
            onImageClicked = { openScreen(OtherProfileFragmentDirections.actionOtherProfileFragmentToPostDetailsFragment(it.id)) },
        )
    }

    /**
     * AuthToFollow and TriedToFollowSelf are cleared, and only AuthToFollow opens the login sheet.
     * Every other state is ignored here.
     */
    private fun handleUiState(uiState: OtherProfileUiState) {
        when (uiState) {
            is OtherProfileUiState.AuthToFollow -> {
                // Cleared first, so collecting the state again does not open a second sheet.
                viewModel.clearState()
                openLoginDialog()
            }

            is OtherProfileUiState.TriedToFollowSelf -> viewModel.clearState()
            else -> Unit
        }
    }

    /**
     * isFollowersInitial is true for the followers list and false for followings. Both use the
     * viewed user's id from navArgs.
     */
    private fun openFollowersScreen(isFollowersInitial: Boolean) {
        openScreen(
            OtherProfileFragmentDirections.actionOtherProfileFragmentToFollowersFragment(
                navArgs.userId, isFollowersInitial
            )
        )
    }

    /**
     * The sheet is shown with childFragmentManager and no tag, so it belongs to this fragment.
     */
    private fun openLoginDialog() {
        LoginTypeBottomSheetDialogFragment().apply {
            // A login resumes the pending follow; closing the sheet drops it.
            handleSuccessResult { viewModel.onSuccessfulLogin() }
            handleDismiss { viewModel.onLoginDismiss() }
        }.show(childFragmentManager, null)
    }
}
