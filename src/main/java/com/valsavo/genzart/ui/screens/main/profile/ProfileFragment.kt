/*
 * Hosts the profile screen: it supplies a Compose screen fed by three fragment-scoped view models
 * and turns the screen's settings and image callbacks into navigation actions. The album and likes
 * view models are started before the base class builds the view.
 */
package com.valsavo.genzart.ui.screens.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsavo.genzart.ui.screens.main.profile.album.AlbumViewModel
import com.valsavo.genzart.ui.screens.main.profile.liked.LikesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * viewModels() scopes each of these to this fragment, so they outlive configuration changes
     * and are handed to the screen below.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    private val albumViewModel: AlbumViewModel by viewModels()
    private val likesViewModel: LikesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateView runs on every view creation, including a return from the back stack, so
        // onStart is called again each time, not once per fragment.
        albumViewModel.onStart()
        likesViewModel.onStart()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun init() {}

    override fun setComposeScreen(): @Composable (() -> Unit) = {
        ProfileScreen(
            profileViewModel = profileViewModel,
            albumViewModel = albumViewModel,
            likesViewModel = likesViewModel,
            onSettingsClicked = ::openSettingsDialog,
            onImageClicked = ::openPostDetailsScreen
        )
    }

    /**
     * The clicked image's id is passed as the navigation argument to the post details destination.
     */
    private fun openPostDetailsScreen(imageId: String) {
        findNavController().navigate(
            ProfileFragmentDirections.actionProfileFragmentToPostDetailsFragment(
                imageId
            )
        )
    }

    /**
     * Opens the settings bottom sheet; this action takes no arguments.
     */
    private fun openSettingsDialog() {
        findNavController().navigate(
            ProfileFragmentDirections.actionProfileFragmentToSettingsBottomSheetDialogFragment()
        )
    }

}
