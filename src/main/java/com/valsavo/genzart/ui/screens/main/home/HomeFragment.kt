/*
 * Hosts the home feed as a Compose screen inside a Hilt fragment, handing HomeScreen the view
 * model and fragment callbacks for each post action. Those callbacks either navigate to another
 * destination or delegate to HomeViewModel. Downloads first store the chosen post and image index
 * in the view model, then ask for permission only on older Android versions. Lifecycle hooks pause
 * audio on pause, check generated images and resume audio on resume, and start playback once the
 * view exists.
 */
package com.valsavo.genzart.ui.screens.main.home

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.copyText
import com.valsavo.genzart.base.extensions.openScreen
import com.valsavo.genzart.base.navigation.BottomNavigationSelector
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.util.PermissionsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    private val viewModel: HomeViewModel by viewModels()
    /**
     * Null until onViewCreated assigns it; onDownloadPost passes it on to PermissionsUtil.
     */
    private var launcherPermission: ActivityResultLauncher<String>? = null

    override fun init() {
        viewModel.sendScreenViewEvent(requireContext(), "Discover_View")
        viewModel.onStart()
    }

    override fun setComposeScreen(): @Composable () -> Unit {
        return {
            HomeScreen(
                viewModel = viewModel,
                onCopyPrompt = this::onCopyPrompt,
                onDownloadPost = this::onDownloadPost,
                onShop = this::openShopScreen,
                onUpscale = this::onUpscaleImage,
                onModify = this@HomeFragment::openModifyPostScreen,
                onCreatorClicked = this::navigateToProfile
            )
        }
    }

    fun navigateToProfile(isOwner: Boolean, userId: String) {
        // A safe cast is used, so if the activity is not a BottomNavigationSelector the owner
        // click does nothing.
        if (isOwner) {
            (requireActivity() as? BottomNavigationSelector)?.selectTab(R.id.nav_profile)
        } else {
            openScreen(HomeFragmentDirections.actionFragmentHomeToOtherProfileFragment(userId))
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPlayPause(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onCheckGeneratedImage()
        viewModel.onPlayPause(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher's result is forwarded as the second argument of onDownloadPost, the same
        // slot that receives true on newer versions.
        launcherPermission = PermissionsUtil.createLauncher(this) {
            viewModel.onDownloadPost(requireContext(), it)
        }
        // A non-empty audio list takes precedence over the single audio URL.
        if (viewModel._audioUrlList.isNotEmpty()) {
            viewModel.initPlayerWithAudioList(viewModel._audioUrlList)
        } else {
            viewModel.playAudio(viewModel._audioUrl)
        }
    }

    // region Data handlers
    private fun onCopyPrompt(prompt: String) {
        requireContext().copyText(prompt, getString(R.string.copied_text))
    }

    private fun onDownloadPost(post: PostUiModel, index: Int?) {
        // Post and index are stored first because onDownloadPost is later called without them,
        // including from the permission callback.
        viewModel.onSelectPostForDownload(post)
        viewModel.onSelectImageIndexForDownload(index)
        // Below Android Q the permission result decides the download; from Q onward it proceeds
        // with true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionsUtil.requestCameraPermission(requireActivity(), launcherPermission) {
                viewModel.onDownloadPost(requireContext(), it)
            }
        } else {
            viewModel.onDownloadPost(requireContext(), true)
        }
    }

    private fun onUpscaleImage(post: PostUiModel) {
        // Users without premium are sent to the paywall instead of the upscale screen.
        if (viewModel.hasPremium()) {
            navigateToUpscaleProgressFragment(post.postId)
        } else {
            openSubscriptionScreen()
        }
    }
    // endregion

    // region Navigation
    private fun openModifyPostScreen(post: PostUiModel) {
        openScreen(HomeFragmentDirections.toPostModifyFromHome(post.postId, post.imageUrl))
    }

    private fun openShopScreen(post: PostUiModel) {
        openScreen(HomeFragmentDirections.toShopFromHome(post.postId))
    }

    private fun openSubscriptionScreen() {
        openScreen(HomeFragmentDirections.actionToPaywallFromHome())
    }

    private fun navigateToUpscaleProgressFragment(postId: String) {
        openScreen(HomeFragmentDirections.actionFragmentHomeToUpscaleProgressFragment(postId))
    }
    // endregion
}
