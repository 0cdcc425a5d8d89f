/*
 * Hosts the selfie-capture Compose screen and reports the camera permission to its view model on
 * each resume. It watches that view model's UI state and moves to the avatar creation destination
 * once the state becomes Success. The screen's two callbacks either go back one destination or
 * open the reference avatars destination.
 */
package com.valsavo.genzart.ui.screens.main.avatar.selfie

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.ui.screens.main.avatar.AvatarCreationViewModel
import com.valsavo.genzart.ui.theme.GenZArtTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TakeSelfieFragment : Hilt_TakeSelfieFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity that request it receive the
     * same instance.
     */
    private val creationViewModel: AvatarCreationViewModel by activityViewModels()

    private val takeSelfieViewModel: TakeSelfieViewModel by viewModels()

    override fun init() {
        takeSelfieViewModel.sendScreenViewEvent("Take_Avatar_Photo_View", context = requireContext())
    }

    /**
     * The permission is checked on every resume rather than once, so a grant or revoke made in
     * system settings while the fragment was paused is seen when the user returns.
     */
    override fun onResume() {
        super.onResume()
        takeSelfieViewModel.setCameraPermissionGranted(
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )

    }

    override fun setComposeScreen(): @Composable (() -> Unit) =
        {
            GenZArtTheme {
                // The first callback pops back to the previous destination, and the second opens
                // the reference avatars screen.
                TakeSelfieScreen(
                    takeSelfieViewModel,
                    {
                        findNavController().navigateUp()
                    },
                    {
                        openReferenceAvatars()
                    }
                )
            }
        }

    private fun openReferenceAvatars() {
        val action =
            TakeSelfieFragmentDirections.actionTakeSelfieFragmentToAvatarReferenceFragment()
        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectState(takeSelfieViewModel.uiState) {
            handleUiState(it)
        }
    }

    /**
     * Only Success triggers navigation. Any other state leaves the fragment on this screen.
     */
    private fun handleUiState(uiState: TakeSelfieUiState) {
        if (uiState is TakeSelfieUiState.Success) {
            findNavController().navigate(R.id.action_global_to_avatarCreationFragment)
        }
    }
}
