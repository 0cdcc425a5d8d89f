/*
 * Shows the avatar reference screen and sends the user's choice to one of two places. Picking an
 * existing item passes a Uri built from its path to the activity-scoped creation view model, which
 * outlives this fragment, then opens the creation screen. Adding an image opens the system content
 * picker, whose result returns through the launcher callback and goes to the crop screen as a
 * string argument.
 */
package com.valsavo.genzart.ui.screens.main.avatar.gallery

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.avatar.AvatarCreationViewModel
import com.valsavo.genzart.ui.theme.GenZArtTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvatarReferenceFragment : Hilt_AvatarReferenceFragment() {

    val referenceViewModel: AvatarReferenceViewModel by viewModels()

    val creationViewModel: AvatarCreationViewModel by activityViewModels()

    private var getImageContentLauncher: ActivityResultLauncher<String>? = null

    /**
     * A null Uri, as when the picker is dismissed without a choice, leaves the user on this
     * screen.
     */
    private fun onSelectImageFromGallery(uri: Uri?) {
        uri?.let {
            val directions = AvatarReferenceFragmentDirections
                .actionAvatarReferenceFragmentToAvatarCropFragment(
                    imageUri = it.toString()
                )
            findNavController().navigate(directions)
        }
    }

    override fun init() {
        referenceViewModel.onStart()
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        GenZArtTheme {

            AvatarReferenceScreen(
                referenceViewModel = referenceViewModel,
                onSelectImage = {
                    creationViewModel.onSelectImageFromGallery(Uri.parse(it.path))
                    findNavController().navigate(R.id.action_global_to_avatarCreationFragment)
                },
                onAddImage = {
                    getImageContentLauncher?.launch(MEDIA_TYPE_IMAGE)
                },
                onBackClicked = {
                    findNavController().navigateUp()
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getImageContentLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent(),
            ::onSelectImageFromGallery
        )
    }

    companion object {

        /**
         * MIME filter passed to GetContent, so the picker offers images of any subtype.
         */
        const val MEDIA_TYPE_IMAGE = "image/*"
    }
}
