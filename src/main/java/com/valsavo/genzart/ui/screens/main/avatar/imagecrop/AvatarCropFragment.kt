/*
 * Hosts a Compose crop screen for the image whose URI arrives in the navigation arguments. It logs
 * a screen-view event in init, then renders the crop screen with the crop view model. Once the
 * view exists, it watches that view model's UI state and moves on to avatar creation when the
 * state turns to Success.
 */
package com.valsavo.genzart.ui.screens.main.avatar.imagecrop

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.ui.screens.main.avatar.AvatarCreationViewModel
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvatarCropFragment : Hilt_AvatarCropFragment() {
    private val args by navArgs<AvatarCropFragmentArgs>()
    private val cropViewModel by viewModels<AvatarCropViewModel>()
    private val creationViewModel by viewModels<AvatarCreationViewModel>()
    /**
     * Only Success triggers navigation; every other state is ignored here and is left to the
     * screen.
     */
    private fun handleState(state: AvatarCropUiState) {
        when (state) {
            is AvatarCropUiState.Success -> {
               findNavController().navigate(R.id.action_global_to_avatarCreationFragment)
            }

            else -> Unit
        }
    }

    override fun init() {
        cropViewModel.sendScreenViewEvent(requireContext(), "Crop_Image_View")
    }

    override fun setComposeScreen(): @Composable () -> Unit {
        return {
            GenZArtTheme {
                // Cancel pops back to the previous destination instead of moving forward.
                AvatarCropScreen(cropViewModel, args.imageUri, onCancelClicked = {
                    findNavController().navigateUp()
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State collection starts after the superclass has set up the view.
        collectState(cropViewModel.uiState, ::handleState)
    }

}
