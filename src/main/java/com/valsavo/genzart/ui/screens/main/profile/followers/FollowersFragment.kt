/*
 * Hosts the followers screen for the user given in the navigation arguments and connects its
 * Compose UI to FollowersViewModel. init starts the view model with that user id, and
 * onViewCreated begins collecting its uiState. When the state is AuthToFollow, a login bottom
 * sheet opens, and the sheet reports success or dismissal back to the view model for the same
 * follower. Clicks on a user go to a profile screen, or switch the bottom tab, depending on
 * whether this screen is currently the profile followers destination.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.base.navigation.BottomNavigationSelector
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowerUiModel
import com.valsavo.genzart.ui.screens.main.profile.profile.auth.LoginTypeBottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowersFragment : Hilt_FollowersFragment() {

    val followersViewModel: FollowersViewModel by viewModels()
    val navArgs: FollowersFragmentArgs by navArgs()

    /**
     * Inside the profile followers destination, both cases push a screen on this stack: the own
     * profile for self and another profile otherwise. From any other destination, a self click
     * switches to the Profile tab instead.
     */
    private fun navigateToProfile(follower: FollowerUiModel) {
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.profileFollowersFragment) {
            openScreen(
                if (follower.isSelf)
                    FollowersFragmentDirections.actionFollowersFragmentToFragmentProfile()
                else
                    FollowersFragmentDirections.actionFollowersFragmentToOtherProfileFragment(
                        follower.id
                    )
            )
            return
        }

        if (follower.isSelf) {
            // switch bottom tab to Profile
            val nav = requireActivity() as? BottomNavigationSelector
            // If the activity does not implement BottomNavigationSelector, nav is null and the
            // click does nothing.
            nav?.selectTab(R.id.nav_profile)
        } else {
            openScreen(FollowersFragmentDirections.actionFollowersFragmentToOtherProfileFragment(follower.id))
        }
    }

    private fun handleFollowersUiState(uiState: FollowersUiState) {
        // Only AuthToFollow needs action from the fragment; every other state is ignored here.
        when (uiState) {
            is FollowersUiState.AuthToFollow -> {
                openLoginDialog(uiState.followerUiModel)
            }

            else -> Unit
        }
    }

    override fun init() {
        // The view model is keyed by the userId navigation argument, which fromBundle requires to
        // be present and non-null.
        followersViewModel.start(navArgs.userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is collected only after super.onViewCreated has run.
        collectState(followersViewModel.uiState, ::handleFollowersUiState)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        FollowersScreen(
            viewModel = followersViewModel,
            isFollowersInitial = navArgs.isFollowersInitial,
            onUserClicked = ::navigateToProfile,
            onBackClicked = this::openPopBackstackScreen,
        )
    }

    /**
     * The follower is captured by both callbacks, so the view model gets the same follower
     * whichever way the sheet closes.
     */
    fun openLoginDialog(follower: FollowerUiModel) {
        LoginTypeBottomSheetDialogFragment().apply {
            handleSuccessResult { followersViewModel.onSuccessfulLogin(follower) }
            handleDismiss { followersViewModel.onLoginDismiss(follower) }
        }.show(childFragmentManager, LoginTypeBottomSheetDialogFragment::class.java.simpleName)
    }
}
