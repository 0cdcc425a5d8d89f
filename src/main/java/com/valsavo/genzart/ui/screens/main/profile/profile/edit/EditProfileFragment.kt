/*
 * Hosts the edit-profile Compose screen and wires its callbacks. Tapping the image opens the
 * system content picker, and a chosen image's URI is handed to the crop screen. init registers
 * that picker and asks the view model for user data. Once the view exists, the fragment watches
 * the view model's state and leaves the screen as soon as it reports Success.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.edit

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment() {

    /**
     * Scoped to the nav_profile graph, so destinations in that graph share one instance rather
     * than each fragment getting its own.
     */
    val viewModel: EditProfileViewModel by hiltNavGraphViewModels(R.id.nav_profile)

    /**
     * Stays null until init registers it, and launchGetContent does nothing while it is null.
     */
    private var getFileContentLauncher: ActivityResultLauncher<String>? = null

    override fun setComposeScreen(): @Composable () -> Unit = {
        EditProfileScreen(
            editProfileViewModel = viewModel,
            onEditImageClicked = { launchGetContent() },
            onBackClicked = { navigateBack() }
        )
    }

    override fun init() {
        getFileContentLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            uri?.let {
                navigateToCropImage(uri.toString())
            }
        }
        viewModel.fetchUserData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.editProfileUiState) {
            handleEditProfileUiState(it)
        }
    }

    private fun handleEditProfileUiState(editProfileUiState: EditProfileUiState) {
        // All other states, including errors and the username checks, are ignored here.
        if (editProfileUiState is EditProfileUiState.Success) {
            navigateBack()
        }
    }

    private fun launchGetContent() {
        getFileContentLauncher?.launch("image/*")
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun navigateToCropImage(imageUri: String) {
        openScreen(
            EditProfileFragmentDirections.actionEditProfileFragmentToProfileImageCropFragment(
                imageUri
            )
        )
    }
}
