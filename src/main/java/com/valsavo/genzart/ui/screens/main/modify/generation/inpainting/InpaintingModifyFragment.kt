/*
 * Hosts the inpainting modify Compose screen and routes its back and retry callbacks to this
 * fragment. The view model is started with the context from init and again on each retry. Its
 * uiState is collected once the view is created. A Success state clears the view model state and
 * then navigates to the result screen with the post id and image URL.
 */
package com.valsavo.genzart.ui.screens.main.modify.generation.inpainting

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.modify.generation.inpainting.model.InpaintingModifyUiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class InpaintingModifyFragment : Hilt_InpaintingModifyFragment() {

	private val viewModel: InpaintingModifyViewModel by viewModels()

	override fun setComposeScreen(): @Composable (() -> Unit) = {
		InpaintingModifyScreen(
			viewModel = viewModel,
			onBack = this::openPopBackstackScreen,
			onRetry = ::onRetry,
		)
	}

	override fun init() {
		viewModel.onStart(requireContext())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		collectState(viewModel.uiState, ::handleState)
	}

	/**
	 * Only Success acts here; every other state is left for the screen to show.
	 */
	private fun handleState(state: InpaintingModifyUiState) = when (state) {
		is InpaintingModifyUiState.Success -> {
			openResultScreen(
				postId = state.postId,
				imageUrl = state.imageUrl,
			)
		}

		else -> {
			// Do Nothing
		}
	}

	private fun onRetry() {
		viewModel.onStart(context = requireContext())
	}

	private fun openResultScreen(
		postId: String,
		imageUrl: String,
	) {
		// The state is cleared before the navigation call is made.
		viewModel.onClearState()
		openScreen(
			InpaintingModifyFragmentDirections.toResultModifyFromInpaintingModify(
				postId = postId,
				imageUrl = imageUrl,
			),
		)
	}

}
