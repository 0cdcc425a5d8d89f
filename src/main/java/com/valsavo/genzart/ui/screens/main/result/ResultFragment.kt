/*
 * Shows the result screen for the image URL from the navigation arguments and routes its copy,
 * back and download actions. The view model gets the URL in init and does the download; the
 * fragment only decides whether a permission request comes first.
 */
package com.valsavo.genzart.ui.screens.main.result

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import com.valsavo.genzart.base.extensions.copyText
import com.valsavo.genzart.base.extensions.openPopBackstackScreen
import com.valsavo.genzart.util.PermissionsUtil
import com.braralix.genzart.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResultFragment : Hilt_ResultFragment() {

    /**
     * Assigned in onViewCreated; until then it is null and is passed as null to the permission
     * request.
     */
    private var launcherPermission: ActivityResultLauncher<String>? = null

    private val viewModel: ResultViewModel by viewModels()

    private val navArgs: ResultFragmentArgs by navArgs()

    override fun init() {
        viewModel.onStart(navArgs.imageUrl)
    }

    override fun setComposeScreen() = @Composable {
        ResultScreen(viewModel, ::onTextCopy, this::openPopBackstackScreen, ::onDownloadPost)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launcherPermission =
            PermissionsUtil.createLauncher(fragment = this) {
                viewModel.onDownloadPost(requireContext(), it)
            }
    }

    private fun onDownloadPost() {
        // On Q and later the download proceeds with permission treated as granted; older versions
        // ask first and pass the outcome on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.onDownloadPost(requireContext(), true)
        } else {
            PermissionsUtil.requestCameraPermission(
                this.requireActivity(),
                launcherPermission
            ) { hasPermission: Boolean ->
                viewModel.onDownloadPost(requireContext(), hasPermission)
            }
        }
    }

    private fun onTextCopy(text: String) {
        // Copies the text through the context extension, passing the copied_text resource string
        // along with it.
        requireContext().copyText(text, getString(R.string.copied_text))
    }
}
