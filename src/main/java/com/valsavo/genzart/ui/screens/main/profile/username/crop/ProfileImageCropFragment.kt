/*
 * Shows the image crop screen in a fragment, passing it the image URI from the navigation
 * arguments. The fragment watches the crop view model's state. On Success it turns the result URL
 * into a URI, gives it to the edit-profile view model and leaves the screen.
 */
package com.valsavo.genzart.ui.screens.main.profile.username.crop

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.ui.screens.main.profile.profile.edit.EditProfileViewModel
import com.valsavo.genzart.ui.theme.GenZArtTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileImageCropFragment : Hilt_ProfileImageCropFragment() {
    val navArgs: ProfileImageCropFragmentArgs by navArgs()
    val cropViewModel: ProfileImageCropViewModel by viewModels()
    /**
     * Scoped to the nav_profile graph, so the edit-profile screen shares this instance and sees
     * the new image.
     */
    val editProfileViewModel: EditProfileViewModel by navGraphViewModels(R.id.nav_profile)

    override fun init() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(cropViewModel.uiState, ::handleUiState)
    }

    override fun setComposeScreen(): @Composable (() -> Unit) {
        return {
            GenZArtTheme {
                ProfileImageCropScreen(
                    viewModel = cropViewModel,
                    imageUri = navArgs.imageUri,
                ) {
                    // Goes back without changing the profile image.
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun handleUiState(uiState: ProfileImageCropUiState) {
        // Every other state is ignored, so the fragment stays open until a crop succeeds.
        if (uiState is ProfileImageCropUiState.Success) {
            val uri = uiState.imageUrl.toUri()
            editProfileViewModel.changeProfileImage(uri)
            findNavController().navigateUp()
        }
    }
}
