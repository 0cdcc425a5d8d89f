/*
 * Shows a modal bottom sheet that offers two ways to get a photo, the camera or the gallery, and
 * hands the resulting Uri to the caller. PhotoSourceSelectionBottomSheet composes the sheet only
 * while show is true. It wraps the caller's callback so that delivering a photo also dismisses the
 * sheet. BottomSheetContent owns the activity-result launchers. The camera path runs permission
 * request, then file Uri creation, then TakePicture, while the gallery path uses the system photo
 * picker. Both paths write shared hasImage and imageUri state, and an effect reports the photo
 * once both are set.
 */
package com.valsavo.genzart.ui.screens.main.avatar.photo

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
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
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.profile.settings.SettingsItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoSourceSelectionBottomSheet(
    modifier: Modifier = Modifier,
    show: Boolean,
    onPhotoPicked: (Uri) -> Unit,
    onDismiss: () -> Unit
) {
    // Created outside the if, so the state survives show toggling; skipPartiallyExpanded makes the
    // sheet open straight to full height.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (show) {
        val shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
        // The empty dragHandle removes the default handle because the content draws its own, and
        // the wrapped onPhotoPicked closes the sheet right after reporting the Uri.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = state,
            shape = shape,
            dragHandle = {},
            content = {
                BottomSheetContent(
                    modifier = Modifier
                        .fillMaxWidth().background(colorResource(R.color.page_background)),
                    onPhotoPicked = {
                        onPhotoPicked(it)
                        onDismiss()
                    }
                )
            }
        )
    }
}

@Composable
private fun BottomSheetContent(
    modifier: Modifier = Modifier,
    onPhotoPicked: (Uri) -> Unit
) {
    val context = LocalContext.current

    // Kept as two values because TakePicture reports only a success flag, so the camera path needs
    // the Uri stored separately before the capture starts.
    var hasImage by remember { mutableStateOf(false) }
    var imageUri: Uri? by remember { mutableStateOf(null) }
    val imagePicker =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            hasImage = uri != null
            imageUri = uri
        }
    // TakePicture writes into the Uri given at launch; imageUri was already set by the permission
    // callback.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            hasImage = success
        }
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Assigned before launching so the effect can see it when success arrives; a
                // denied permission does nothing.
                val uri = ComposeFileProvider.getImageUri(context)
                imageUri = uri
                cameraLauncher.launch(uri)
            }
        }

    // Reruns whenever either key changes but reports only when both are set; for the camera,
    // imageUri changes first with hasImage false, so nothing fires until success flips hasImage to
    // true.
    LaunchedEffect(hasImage, imageUri) {
        if (hasImage && imageUri != null) {
            // imageUri is a delegated property and cannot be smart-cast after the null check,
            // hence the fallback.
            onPhotoPicked(imageUri ?: Uri.EMPTY)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth().padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Drag handle
            Spacer(
                modifier = Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(3.dp)).background(
                        colorResource(R.color.drag_button_color),
                        RoundedCornerShape(3.dp)
                    )
            )
        }



        Spacer(Modifier.height(4.dp))

        // Requests CAMERA first; the capture itself starts only from the permission result
        // callback.
        SettingsItem(stringResource(R.string.text_option_take_picture), painterResource(R.drawable.ic_camera), onSettingsClicked = {
            cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        })

        Spacer(Modifier.height(24.dp))
        // ImageOnly limits the system picker to images, excluding video.
        SettingsItem(stringResource(R.string.text_option_choose_from_gallery), painterResource(R.drawable.ic_image_placeholder), onSettingsClicked = {
            imagePicker.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        })

        Spacer(Modifier.height(40.dp))
    }
}
