/*
 * Hosts the avatar creation Compose screen and turns the view model's state into navigation. The
 * view model belongs to the activity, so its state outlives this fragment. An image picked through
 * the gallery launcher or the photo source sheet is passed to onSelectImageFromGallery. The state
 * collected in onViewCreated then opens the paywall or a portrait or story generation screen, and
 * the view model is told to clear its state around each of these navigations.
 */
package com.valsavo.genzart.ui.screens.main.avatar

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.avatar.photo.PhotoSourceSelectionDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvatarCreationFragment : Hilt_AvatarCreationFragment() {

    companion object {
        const val MEDIA_TYPE_IMAGE = "image/*"
    }

    /**
     * Scoped to the activity, so the state and the selected image survive this fragment being
     * recreated, and any fragment of the same activity that uses activityViewModels shares them.
     */
    private val viewModel: AvatarCreationViewModel by activityViewModels()

    /**
     * Stays null until onViewCreated registers it, so a photo tap before then does nothing because
     * of the safe call.
     */
    private var getImageContentLauncher: ActivityResultLauncher<String>? = null

    override fun init() {
        viewModel.onStart()
        val context = requireContext()
        viewModel.sendScreenViewEvent("Generate_Avatar_View", context = context)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        AvatarCreationScreen(
            viewModel = viewModel,
            onSelectPhoto = {
                getImageContentLauncher?.launch(MEDIA_TYPE_IMAGE)
            },
            onTakePhotoClicked = {
                openPhotoSourceSelectionBottomSheet()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectState(viewModel.uiState, ::handleState)
        // The launcher is registered here, before the fragment starts. GetContent returns a null
        // Uri when the user cancels, and that null is passed straight to onSelectImageFromGallery.
        getImageContentLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent(),
            viewModel::onSelectImageFromGallery
        )
        // A sheet restored by the system (a rotation) gets its callback again.
        (requireActivity().supportFragmentManager
            .findFragmentByTag(PhotoSourceSelectionDialogFragment::class.simpleName) as? PhotoSourceSelectionDialogFragment)
            ?.onPhotoPicked = viewModel::onSelectImageFromGallery
    }

    private fun handleState(uiState: AvatarCreationUiState) {
        when (uiState) {
            is AvatarCreationUiState.Subscription -> openPremiumScreen()
            is AvatarCreationUiState.Generation.Portrait -> {
                // Portrait and Story send the same fixed 768 by 512 size and the same three state
                // values. Only the destination differs.
                val action =
                    AvatarCreationFragmentDirections.actionAvatarCreationFragmentToAvatarPortraitGenerationFragment(
                        referenceImageId = uiState.referenceImageId,
                        filterCode = uiState.filterId,
                        prompt = uiState.prompt,
                        width = 768,
                        height = 512,
                    )
                // Here the state is cleared after navigating, while openPremiumScreen clears it
                // before navigating.
                openScreen(action)
                viewModel.onClearState()
            }

            is AvatarCreationUiState.Generation.Story -> {
                val action =
                    AvatarCreationFragmentDirections.actionAvatarCreationFragmentToAvatarStoryGenerationFragment(
                        referenceImageId = uiState.referenceImageId,
                        filterCode = uiState.filterId,
                        prompt = uiState.prompt,
                        width = 768,
                        height = 512,
                    )
                openScreen(action)
                viewModel.onClearState()
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun navigateToSelfieScreen() {
        val action =
            AvatarCreationFragmentDirections.actionAvatarCreationFragmentToTakeSelfieFragment()
        openScreen(action)
    }

    private fun openPhotoSourceSelectionBottomSheet() {
        // The callback goes in through the constructor, which a dialog rebuilt by the system does
        // not receive. onViewCreated sets it again by looking up this class-name tag.
        val dialog = PhotoSourceSelectionDialogFragment(viewModel::onSelectImageFromGallery)
        dialog.show(
            requireActivity().supportFragmentManager,
            PhotoSourceSelectionDialogFragment::class.simpleName
        )
    }

    private fun openPremiumScreen() {
        viewModel.onClearState()
        val action =
            AvatarCreationFragmentDirections.actionAvatarCreationFragmentToNavPaywallCoins()
        openScreen(action)
    }
}
