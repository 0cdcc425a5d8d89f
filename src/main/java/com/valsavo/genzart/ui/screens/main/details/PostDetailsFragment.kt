/*
 * Shows one post's details on a Compose screen and routes its copy, back and download actions to
 * fragment helpers. On init the view model loads the post by the id from the navigation arguments.
 * A download first records the chosen post in the view model, then either asks for a permission
 * through PermissionsUtil below Android Q or goes straight on, and ends in the view model's
 * download call with the grant result.
 */
package com.valsavo.genzart.ui.screens.main.details

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import com.braralix.genzart.R
import com.valsavo.genzart.base.extensions.copyText
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.util.PermissionsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PostDetailsFragment : ComposeFragment() {

    private val viewModel: PostDetailsViewModel by viewModels()
    private val navArgs: PostDetailsFragmentArgs by navArgs()
    private var launcherPermission: ActivityResultLauncher<String>? = null
    override fun init() {
        viewModel.getPost(navArgs.postId)
    }

    override fun setComposeScreen(): @Composable () -> Unit = {
        PostDetailsScreen(
            viewModel = viewModel,
            onCopyDescription = { text ->
                onCopyPrompt(prompt = text)
            },
            onClickBack = {
                openPopBackstackScreen()
            },
            onDownloadPost = { post ->
                onDownloadPost(post)
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is kept in a field so onDownloadPost can pass it on; both this callback and
        // the one given there send the grant result to the view model.
        launcherPermission = PermissionsUtil.createLauncher(this) { isGranted ->
            viewModel.onDownloadPost(requireContext(), isGranted)
        }
    }

    private fun onDownloadPost(post: PostUiModel) {
        // Runs first because the download call takes no post, so the view model must already know
        // which one to save.
        viewModel.onSelectPostForDownload(post)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionsUtil.requestCameraPermission(
                activity = requireActivity(),
                launcher = launcherPermission,
            ) { isGranted ->
                viewModel.onDownloadPost(requireContext(), isGranted)
            }
        } else {
            // From Q on, no permission is requested and the download proceeds as granted.
            viewModel.onDownloadPost(requireContext(), true)
        }
    }

    private fun onCopyPrompt(prompt: String) {
        copyText(
            context = requireContext(),
            text = prompt,
            toastText = getString(R.string.copied_text)
        )
    }
}
