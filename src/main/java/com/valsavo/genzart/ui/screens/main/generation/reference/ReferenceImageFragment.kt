/*
 * Hosts the reference-image screen as a Compose-backed fragment and turns the view model's state
 * into navigation. When the user adds an image, the fragment first tells the view model that
 * selection is starting, then opens the system content picker. The picker's result goes straight
 * to loadImage. Of the collected states, Selected pops back and Edit opens the modify screen.
 */
package com.valsavo.genzart.ui.screens.main.generation.reference

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.generation.reference.model.ReferenceImageUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferenceImageFragment : ComposableFragment() {

    private val viewModel: ReferenceImageViewModel by viewModels()

    private var getImageContentLauncher: ActivityResultLauncher<String>? = null

    override fun init() {
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The launcher is registered here, so it stays null until the view exists and onAddImage
        // does nothing before then. The Uri passed to loadImage is null if the user cancels the
        // picker.
        getImageContentLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), viewModel::loadImage)

        collectState(viewModel.uiState, ::handleUiState)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        ReferenceImageScreen(
            viewModel = viewModel,
            onAddImage = ::onAddImage,
            onBack = { openPopBackstackScreen() }
        )
    }

    internal fun handleUiState(state: ReferenceImageUiState) {
        // Every state other than the two navigation states is ignored here.
        when (state) {
            is ReferenceImageUiState.Navigation.Selected -> openPopBackstackScreen()
            is ReferenceImageUiState.Navigation.Edit -> openModifyScreen(state)
            else -> {}
        }
    }

    internal fun onAddImage() {
        viewModel.onStartSelectImage()
        // The picker is limited to content of any image MIME type.
        getImageContentLauncher?.launch(MEDIA_TYPE_IMAGE)
    }

    private fun openModifyScreen(state: ReferenceImageUiState.Navigation.Edit) {
        // The state is cleared before navigating, so the view model no longer holds the Edit
        // state.
        viewModel.clearState()
        openScreen(
            ReferenceImageFragmentDirections
                .toModifyFromReferenceImage(state.id, state.url, true)
        )
    }

    companion object {
        private const val MEDIA_TYPE_IMAGE = "image/*"
    }
}
