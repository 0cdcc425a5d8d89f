/*
 * Runs the screen for picking a reference image: on init it starts the view model and logs a
 * screen view, then renders the Compose screen with callbacks for adding an image and going back.
 * Adding an image first tells the view model that selection has begun, then opens the system
 * content picker filtered to images, and the picked result goes to loadImage. UI states collected
 * from the view model drive navigation. A Selected state pops the back stack, while an Edit state
 * clears the view model's state and then opens the modify screen with the post id and url, flagged
 * as a reference image.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.reference

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.image.reference.model.ReferenceImageUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferenceImageFragment : Hilt_ReferenceImageFragment() {
    /**
     * This stays null until onViewCreated registers it, so the safe call in onAddImage launches
     * nothing before then.
     */
    private var getImageContentLauncher: ActivityResultLauncher<String>? = null
    private val viewModel: ReferenceImageViewModel by viewModels()

    override fun init() {
        viewModel.onStart()
        viewModel.sendScreenViewEvent("Select_Reference_Image_View", context = requireContext())
    }

    override fun setComposeScreen(): @Composable (() -> Unit) {
        return {
            ReferenceImageScreen(
                viewModel = viewModel,
                onAddImage = ::onAddImage,
                onBack = { openPopBackstackScreen() },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GetContent hands loadImage the chosen Uri, or null if the user cancels the picker.
        getImageContentLauncher =
            registerForActivityResult(
                ActivityResultContracts.GetContent(),
                viewModel::loadImage,
            )
        // Each emitted state is routed to handleUiState.
        collectState(viewModel.uiState, ::handleUiState)
    }

    private fun handleUiState(state: ReferenceImageUiState) {
        // Only the two navigation states cause action here, and every other state is ignored.
        when (state) {
            is ReferenceImageUiState.Navigation.Selected -> openPopBackstackScreen()
            is ReferenceImageUiState.Navigation.Edit -> openModifyScreen(state)
            else -> Unit
        }
    }

    private fun onAddImage() {
        viewModel.onStartSelectImage()
        getImageContentLauncher?.launch(MEDIA_TYPE_IMAGE)
    }

    private fun openModifyScreen(state: ReferenceImageUiState.Navigation.Edit) {
        viewModel.clearState()
        openScreen(
            ReferenceImageFragmentDirections.toModifyFromReferenceImage(
                postId = state.id,
                postImageUrl = state.url,
                isReferenceImage = true,
            ),
        )
    }

    private companion object {
        private const val MEDIA_TYPE_IMAGE = "image/*"
    }
}
