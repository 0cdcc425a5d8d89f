/*
 * Hosts the avatar story result Compose screen, passing it the nav args' width and height plus
 * callbacks for download and close. Below Android 10, the download callback goes through a
 * permission step; otherwise it calls the view model directly. init logs a screen view and starts
 * the view model with the avatar id. onViewCreated creates the permission launcher and collects
 * uiState, leaving the screen on Flagged or Posted.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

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
class AvatarStoryResultFragment : Hilt_AvatarStoryResultFragment() {
    private val viewModel: AvatarStoryResultViewModel by viewModels()
    private val navArgs: AvatarStoryResultFragmentArgs by navArgs()

    /**
     * Null until onViewCreated assigns it. The same launcher is handed to the permission request
     * on older SDKs.
     */
    private var launcherPermission: ActivityResultLauncher<String>? = null

    override fun setComposeScreen(): @Composable () -> Unit = {
        GenZArtTheme {
            AvatarStoryResultScreen(
                viewModel = viewModel,
                width = navArgs.width,
                height = navArgs.height,
                onDownloadPost = ::onDownloadAvatar,
                onCrossClicked = { openPopBackstackScreen() }
            )
        }
    }

    private fun onDownloadAvatar() {
        // Below Android 10, writing to shared storage needs a runtime permission first
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            PermissionsUtil.requestCameraPermission(requireActivity(), launcherPermission) {
                viewModel.onDownloadPost(requireContext(), it)
            }
        else {
            // From Android 10 on, the download proceeds with hasPermission set to true and no
            // request is made.
            viewModel.onDownloadPost(requireContext(), hasPermission = true)
        }
    }

    override fun init() {
        viewModel.sendScreenViewEvent("Avatar_Story_Generation_Result_View", context = requireContext())

        viewModel.start(navArgs.avatarId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher's result goes to the same onDownloadPost call as in onDownloadAvatar, so
        // the answer reaches the view model as its second argument.
        launcherPermission = PermissionsUtil.createLauncher(this) {
            viewModel.onDownloadPost(requireContext(), it)
        }
        collectState(viewModel.uiState, ::onHandleUiState)
    }

    private fun onHandleUiState(uiState: AvatarStoryResultUiState) {
        // Flagged and Posted both pop the back stack. Every other state is ignored here.
        when (uiState) {
            AvatarStoryResultUiState.Flagged -> {
                openPopBackstackScreen()
            }

            AvatarStoryResultUiState.Posted -> {
                openPopBackstackScreen()
            }

            else -> Unit
        }
    }
}
