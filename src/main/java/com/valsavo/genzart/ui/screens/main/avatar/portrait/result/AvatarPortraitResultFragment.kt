/*
 * Shows the avatar portrait result screen. It renders a Compose screen bound to the view model,
 * starts the view model with the avatar id from the navigation args, and goes back when the UI
 * state becomes Posted or Flagged. On API 29 and later a download goes straight to the view model.
 * On older versions a permission request runs first, and its grant result is passed on.
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.result

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.collectState
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.valsavo.genzart.util.PermissionsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvatarPortraitResultFragment : Hilt_AvatarPortraitResultFragment() {

    private val viewModel by viewModels<AvatarPortraitResultViewModel>()
    private val args by navArgs<AvatarPortraitResultFragmentArgs>()
    /**
     * Null until onViewCreated registers it. Only the pre-Q download path passes it to
     * PermissionsUtil.
     */
    private var launcherPermission: ActivityResultLauncher<String>? = null

    override fun setComposeScreen(): (@Composable () -> Unit) {
        return {
            GenZArtTheme {
                AvatarResultScreen(viewModel, ::onDownloadPost) {
                    openPopBackstackScreen()
                }
            }
        }
    }


    private fun onDownloadPost() {
        // On API 29 and later no permission is requested, and the download proceeds as if granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.onDownloadPost(requireContext(), true)
        } else {
            PermissionsUtil.requestCameraPermission(requireActivity(), launcherPermission) { isGranted ->
                viewModel.onDownloadPost(requireContext(), isGranted)
            }
        }
    }

    override fun init() {
        viewModel.sendScreenViewEvent("Avatar_Portrait_Generation_Result_View", context = requireContext())
        viewModel.start(args.avatarId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This callback and the one on the pre-Q path both send the grant result to the same view
        // model call.
        launcherPermission = PermissionsUtil.createLauncher(this) { isGranted ->
            viewModel.onDownloadPost(requireContext(), isGranted)
        }
        collectState(viewModel.uiState) {
            onHandleUiState(it)
        }
    }

    private fun onHandleUiState(uiState: AvatarPortraitResultUiState) {
        // Only Posted and Flagged leave the screen. Every other state is left to the Compose
        // screen.
        when (uiState) {
            AvatarPortraitResultUiState.Posted -> {
                openPopBackstackScreen()
            }

            AvatarPortraitResultUiState.Flagged -> {
                openPopBackstackScreen()
            }

            else -> {}
        }
    }
}
