/*
 * Shows the Compose result screen for a realtime image, connecting the view model and navigation
 * arguments to exit, download and audio-creation callbacks. Init logs a screen view, releases the
 * player and starts the view model with the post id, while pause and resume switch playback.
 * Before Android Q, a download first goes through a permission request.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text.result

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.util.PermissionsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RealtimeImageResultFragment : Hilt_RealtimeImageResultFragment() {

    val viewModel: RealtimeImageResultViewModel by viewModels()
    val navArgs: RealtimeImageResultFragmentArgs by navArgs()
    /**
     * Stays null until onViewCreated runs; its result is passed to the view model's
     * onDownloadPost.
     */
    private var launcherPermission: ActivityResultLauncher<String>? = null

    override fun setComposeScreen(): @Composable () -> Unit = {
        RealtimeImageResultScreen(
            viewModel = viewModel,
            width = navArgs.width,
            height = navArgs.height,
            onExit = { findNavController().navigateUp() },
            onDownloadPost = ::onDownloadPost,
            onGenerateMusic = {
                openScreen(
                    RealtimeImageResultFragmentDirections.actionRealtimeImageResultFragmentToCreateAudioForRealtimeImageFragment(
                        navArgs.postId, navArgs.width, navArgs.height
                    )
                )
            },
        )
    }

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Realtime_Generation_Result_View")
        // Called before start, so any existing player is released before the post loads.
        viewModel.releasePlayer()
        viewModel.start(navArgs.postId)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPlayPause(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onPlayPause(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launcherPermission =
            PermissionsUtil.createLauncher(this) { viewModel.onDownloadPost(requireContext(), it) }
    }

    private fun onDownloadPost(imageUrl: String?) {
        // The URL is stored first, so it is already set when content selection or the permission
        // callback follows.
        viewModel.onSelectImageForDownload(imageUrl = imageUrl)
        // From Android Q (API 29) on, no permission is requested and content selection opens
        // directly; older versions pass the result of requestCameraPermission's callback as the
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.onSelectContentForDownloadPost(true)
        } else {
            PermissionsUtil.requestCameraPermission(
                requireActivity(),
                launcherPermission,
                { viewModel.onSelectContentForDownloadPost(it) },
            )
        }
    }
}
