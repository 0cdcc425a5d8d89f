/*
 * Hosts the profile Compose screen in a Hilt-injected fragment. The fragment gives ProfileScreen
 * three view models and a set of callbacks, and each callback turns a UI action into a navigation
 * call through openScreen, using either a generated direction or a plain action id. Followers and
 * followings lead to one destination, told apart by a boolean flag. init records a screen-view
 * event and then starts the profile fetch.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.profile.profile.album.AlbumViewModel
import com.valsavo.genzart.ui.screens.main.profile.profile.liked.LikesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * viewModels() creates each view model lazily on first access and scopes it to this fragment,
     * so ProfileScreen gets the same instances across recompositions.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    private val albumViewModel: AlbumViewModel by viewModels()

    private val likesViewModel: LikesViewModel by viewModels()

    private fun openPostDetailsScreen(imageId: String) {
        openScreen(ProfileFragmentDirections.actionToDetailsFromProfile(imageId))
    }

    private fun openEditProfileScreen() {
        openScreen(R.id.action_to_editProfileFragment)
    }

    private fun openAvatarDetailsScreen(imageId: String) {
        openScreen(
            ProfileFragmentDirections.actionFragmentProfileToAvatarDetailsFragment(imageId)
        )
    }

    /**
     * isFollowersInitial is true when called from the followers tap and false from the followings
     * tap, so one destination serves both lists.
     */
    private fun openFollowersScreen(userId: String, isFollowersInitial: Boolean) {
        openScreen(
            ProfileFragmentDirections.actionFragmentProfileToFollowersFragment(
                userId, isFollowersInitial
            )
        )
    }

    private fun openSettingsDialog() {
        openScreen(
            ProfileFragmentDirections.actionToSettingsBottomSheetFromProfile()
        )
    }

    private fun openLoginTypeDialog() {
        openScreen(
            ProfileFragmentDirections.actionToLoginTypeBottomSheetFromProfile()
        )
    }

    private fun openInviteFriendsScreen() {
        openScreen(
            ProfileFragmentDirections.toPaywallFromProfile()
        )
    }

    private fun openSubscriptionScreen() {
        openScreen(
            ProfileFragmentDirections.actionFragmentProfileToNavPaywallSubscriptions()
        )
    }

    /**
     * The callbacks before the two named ones are passed by position, so their order must match
     * ProfileScreen's parameter order.
     */
    override fun setComposeScreen(): @Composable () -> Unit = {
        ProfileScreen(
            profileViewModel,
            albumViewModel,
            likesViewModel,
            ::openSettingsDialog,
            ::openPostDetailsScreen,
            ::openAvatarDetailsScreen,
            ::openLoginTypeDialog,
            ::openInviteFriendsScreen,
            ::openSubscriptionScreen,
            ::openEditProfileScreen,
            onFollowersClicked = { openFollowersScreen(it, true) },
            onFollowingsClicked = { openFollowersScreen(it, false) }
        )
    }

    override fun init() {
        // The view event is sent with the literal name "Profile_View" before the fetch is
        // requested.
        profileViewModel.sendScreenViewEvent(requireContext(), "Profile_View")
        profileViewModel.initFetchProfile()
    }
}
