/*
 * Hosts the post details Compose screen in a Hilt fragment and routes its user actions to
 * view-model calls and navigation. The fragment passes its own handlers into PostDetailsScreen. It
 * reloads the post from the postId navigation argument on every resume and pauses playback on
 * pause. The audio player is built in onViewCreated from either the audio URL list or the single
 * URL. Downloads use a permission launcher that is also registered in onViewCreated.
 */
package com.valsavo.genzart.ui.screens.main.profile.details

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.copyText
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.util.PermissionsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PostDetailsFragment : Hilt_PostDetailsFragment() {

    private val viewModel: PostDetailsViewModel by viewModels()
    private val navArgs: PostDetailsFragmentArgs by navArgs()
    /**
     * Stays null until onViewCreated registers it, and is handed to PermissionsUtil only for
     * downloads below API 29.
     */
    private var launcherPermission: ActivityResultLauncher<String>? = null


    override fun setComposeScreen(): @Composable (() -> Unit) {
        return {
            // Handlers are passed by position, so their order must match PostDetailsScreen's
            // parameters: copy, back, download, shop, upscale, modify.
            PostDetailsScreen(
                viewModel,
                this::onCopyPrompt,
                this::openPopBackstackScreen,
                this::onDownloadPost,
                this::openShopScreen,
                this::onUpscaleImage,
                this::openModifyPostScreen
            )
        }
    }

    override fun init() {
        viewModel.sendScreenViewEvent("Image_Post_View", requireContext())
        viewModel.releasePlayer()
        viewModel.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Passing false stops playback whenever the fragment leaves the foreground.
        viewModel.onPlayPause(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a screen opened here fetches the post again.
        viewModel.getPost(navArgs.postId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher's result goes down the same onDownloadPost path, carrying the grant flag.
        launcherPermission = PermissionsUtil.createLauncher(this) { isGranted ->
            viewModel.onDownloadPost(requireContext(), isGranted)
        }
        // The list takes priority, and the single audioUrl is used only when the list is empty.
        if (viewModel.audioUrlList.isNotEmpty()) {
            viewModel.initPlayerWithAudioList(viewModel.audioUrlList)
        } else {
            viewModel.initPlayer(viewModel.audioUrl)
        }
    }

    private fun onCopyPrompt(prompt: String) {
        requireContext().copyText(prompt, getString(R.string.copied_text))
    }

    private fun onDownloadPost(post: PostUiModel) {
        // The post is stored first because onDownloadPost later gets only the context and the
        // grant flag.
        viewModel.onSelectPostForDownload(post)
        // Below API 29 the download waits for the permission result
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionsUtil.requestCameraPermission(requireActivity(), launcherPermission) { isGranted ->
                viewModel.onDownloadPost(requireContext(), isGranted)
            }
        } else {
            // On API 29 and above the download goes ahead as if permission were granted, without
            // asking.
            viewModel.onDownloadPost(requireContext(), true)
        }
    }

    private fun openShopScreen(post: PostUiModel) {
        openScreen(PostDetailsFragmentDirections.toShopFromDetails(postId = post.postId))
    }

    private fun onUpscaleImage(post: PostUiModel) {
        // Users without premium are sent to the paywall instead of the upscale flow.
        if (viewModel.hasPremium()) {
            navigateToUpscaleProgressFragment(post.postId)
        } else {
            openSubscriptionScreen()
        }
    }

    private fun navigateToUpscaleProgressFragment(postId: String) {
        openScreen(PostDetailsFragmentDirections.actionFragmentPostDetailsToUpscaleProgressFragment(postId))
    }

    private fun openSubscriptionScreen() {
        openScreen(PostDetailsFragmentDirections.toPaywallFromDetails())
    }

    private fun openModifyPostScreen(post: PostUiModel) {
        // The image URL travels with the id, so the modify screen gets both.
        openScreen(
            PostDetailsFragmentDirections.toPostModifyFromDetails(
                postId = post.postId,
                postImageUrl = post.imageUrl
            )
        )
    }

}
