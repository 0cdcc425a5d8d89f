/*
 * Shows one avatar post in a Compose screen and lets the user download a chosen avatar. Lifecycle
 * hooks drive the view model: init logs a screen view and starts it, and onResume loads the post
 * using the avatarId from the navigation arguments. Downloading first stores the selected index in
 * the view model. Below Android 10 it then goes through a permission request using the launcher
 * registered in onViewCreated; on Android 10 and up it calls onDownloadPost directly with true.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.avatar

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.valsavo.genzart.util.PermissionsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvatarDetailsFragment : Hilt_AvatarDetailsFragment() {

    val viewModel: AvatarDetailsViewModel by viewModels()
    private val navArgs: AvatarDetailsFragmentArgs by navArgs()

    private var launcherPermission: ActivityResultLauncher<String>? = null


    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Avatar_View")
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the post is fetched again each time the user returns to
        // this screen, not only when it is first created.
        viewModel.getPost(navArgs.avatarId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is registered when the view is created, before any download can be tapped;
        // until then the field is null. Its result is passed to onDownloadPost in the same way as
        // the request path below.
        launcherPermission = PermissionsUtil.createLauncher(fragment = this, callback = {
            viewModel.onDownloadPost(requireContext(), it)
        })
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        GenZArtTheme {
            AvatarDetailsScreen(
                viewModel = viewModel,
                onBackArrowPressed = {
                    openPopBackstackScreen()
                },
                onDownloadAvatar = { index -> onDownloadAvatar(index) },
            )
        }
    }

    fun onDownloadAvatar(avatarIndex: Int) {
        viewModel.onSelectAvatar(avatarIndex)
        // Below Android 10 saving to shared storage needs the runtime permission first
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val activity = requireActivity()
            PermissionsUtil.requestCameraPermission(
                activity,
                launcher = launcherPermission,
                callback = {
                    viewModel.onDownloadPost(requireContext(), it)
                },
            )
        } else {
            // No permission request is made here, and true is passed as if permission were
            // granted.
            viewModel.onDownloadPost(requireContext(), true)
        }
    }

}
