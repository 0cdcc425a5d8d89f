/*
 * Shows a bottom sheet with two ways to get a photo: take one with the camera after asking for the
 * camera permission, or pick an image with the system media picker. Both paths write into Compose
 * state inside BottomSheetContent. A LaunchedEffect keyed on that state then passes the resulting
 * Uri on. The fragment wraps its onPhotoPicked callback so that passing on a Uri also dismisses
 * the sheet.
 */
package com.valsavo.genzart.ui.screens.main.avatar.photo

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsavo.genzart.base.fragment.BaseComposeBottomSheetDialog
import com.valsavo.genzart.ui.screens.main.profile.settings.SettingsItem
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

/**
 * The system recreates the sheet without its callback, which its caller hands in again.
 */
class PhotoSourceSelectionDialogFragment(
    var onPhotoPicked: (Uri) -> Unit = {}
) : BaseComposeBottomSheetDialog() {
    override fun init() {

    }

    override fun setComposeScreen(): @Composable (() -> Unit) {
        return {
            GenZArtTheme {
                // The wrapper is remembered per fragment instance, and it reads the onPhotoPicked
                // property only when invoked, so a callback assigned again after recreation is
                // still the one called.
                BottomSheetContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.page_background)),
                    onPhotoPicked = remember(this) { { uri -> onPhotoPicked(uri); dismiss() } }
                )
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.Widget_AppTheme_BottomSheet
    }

    @Composable
    fun BottomSheetContent(
        modifier: Modifier = Modifier,
        onPhotoPicked: (Uri) -> Unit
    ) {
        val context = LocalContext.current
        // hasImage becomes true only when the picker returns a non-null Uri or the camera reports
        // success, and it gates delivery together with imageUri.
        var hasImage by remember {
            mutableStateOf(false)
        }
        var imageUri by remember {
            mutableStateOf<Uri?>(null)
        }

        // The picker returns null when the user backs out, which leaves hasImage false, so nothing
        // is delivered.
        val imagePicker =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
                hasImage = uri != null
                imageUri = uri
            }
        // TakePicture writes into the Uri given to launch and returns only a success flag. It
        // therefore relies on imageUri having been set beforehand by the permission callback.
        val cameraLauncher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) { success ->
                hasImage = success
            }
        // If the permission is denied, nothing else happens and the sheet stays open.
        val cameraPermissionLauncher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { permissionGranted ->
                if (permissionGranted) {
                    val uri = ComposeFileProvider.getImageUri(context)
                    // The Uri is stored before the camera starts, so that the effect has a target
                    // to forward once the capture succeeds.
                    imageUri = uri
                    cameraLauncher.launch(uri)
                }
            }

        // The effect restarts whenever either key changes. It forwards only when both conditions
        // hold. The ?: is required because a delegated state property cannot be smart-cast after
        // the null check.
        LaunchedEffect(hasImage, imageUri) {
            if (hasImage && imageUri != null) onPhotoPicked(imageUri ?: Uri.EMPTY)
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Centered drag handle, 40 by 4 dp with rounded ends, above the options.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(
                    modifier = Modifier
                        .width(40.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(
                            colorResource(id = R.color.drag_button_color),
                            shape = RoundedCornerShape(3.dp)
                        )
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Tapping asks for CAMERA first. The camera itself is launched only from the grant
            // callback above.
            SettingsItem(
                text = stringResource(R.string.text_option_take_picture),
                iconPainter = painterResource(id = R.drawable.ic_camera),
                onSettingsClicked = { cameraPermissionLauncher.launch(Manifest.permission.CAMERA) }
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The gallery option limits the picker to images, so its result goes straight into
            // imageUri without a capture step.
            SettingsItem(
                text = stringResource(R.string.text_option_choose_from_gallery),
                iconPainter = painterResource(id = R.drawable.ic_image_placeholder),
                onSettingsClicked = {
                    imagePicker.launch(
                        PickVisualMediaRequest(
                            mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }
            )
            // Bottom padding below the last option.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }

}
