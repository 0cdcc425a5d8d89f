/*
 * Renders the avatar-creation screen: a reference-photo slot, a prompt field, a style picker and a
 * generate button, all driven by AvatarCreationViewModel. State comes in from the view model's
 * flows and LiveData. User actions go back out as view-model calls, each paired with an analytics
 * click event. A status overlay, either an alert or a loading dialog, is chosen from uiState and
 * drawn ahead of the main layout. UploadAvatarUi switches between an empty upload tile and a
 * preview of the chosen image, and both route taps to the same photo-selection callback.
 */
package com.valsavo.genzart.ui.screens.main.avatar

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.PromptEditText
import com.valsavo.genzart.base.components.button.AppButton
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.base.extensions.collectAsMutableState
import com.valsavo.genzart.base.extensions.runWithClear
import com.valsavo.genzart.ui.screens.main.generation.story.style.RealtimeGenerationFilterPicker
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

/**
 * Screen entry point. It reads every value it shows from viewModel, so the host only supplies the
 * photo-related callbacks.
 */
@Composable
fun AvatarCreationScreen(
    viewModel: AvatarCreationViewModel,
    onSelectPhoto: () -> Unit,
    onTakePhotoClicked: () -> Unit,
) {
    GenZArtTheme() {
        val insets = viewModel.insets.collectAsState().value
        // collectAsMutableState is destructured into the current prompt and a setter. The setter
        // is handed straight to PromptEditText, so each edit is written back through the view
        // model's prompt state.
        val (prompt, onPromptChange) = viewModel.prompt.collectAsMutableState()
        val image = viewModel.imageUri.collectAsState().value
        val focusManager = LocalFocusManager.current
        val context = LocalContext.current
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val tabIndex = viewModel.selectedTabIndex.collectAsState().value

        val (addMusic, updateMusic) = viewModel.addMusic.collectAsMutableState()

        val uiState by viewModel.uiState.collectAsState()
        // At most one overlay shows per state. The two fixed failures and Other each open an alert
        // whose confirm button calls onClearState, Loading shows a blocking dialog, and any other
        // state draws nothing extra. Because this block is composed before the Box, it sits
        // outside the scrolling layout.
        when (val state = uiState) {
            AvatarCreationUiState.Failure.NoPrompt -> {
                AppAlert(
                    title = stringResource(id = R.string.alert_title_prompt_is_empty),
                    titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                    onConfirm = viewModel::onClearState
                )
            }
            AvatarCreationUiState.Failure.NoReferenceImage -> {
                AppAlert(
                    title = stringResource(id = R.string.alert_title_no_reference_image),
                    titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                    onConfirm = viewModel::onClearState
                )
            }

            is AvatarCreationUiState.Failure.Other -> {
                AppAlert(
                    title = state.message,
                    titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                    onConfirm = viewModel::onClearState
                )
            }

            is AvatarCreationUiState.Loading -> AppLoadingDialog()
            else -> {}
        }
        // The Box lets the generate button float at the bottom over the scrolling Column instead
        // of scrolling away with it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Top padding comes from the view model's insets, so the title starts below that
            // inset. Vertical scrolling keeps the whole form reachable on short screens.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = insets.top)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    stringResource(R.string.title_transform_photo),
                    style = AppTheme.typography.screenTitle,
                    color = Color.White,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(alignment = CenterHorizontally)
                )
                // Vertical padding scales with screen height. On an 800dp-tall screen, the 0.05
                // factor gives 40dp above and 40dp below the photo slot.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = screenHeight * 0.05f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The slot is a fixed 200dp square inside 8dp padding. Tapping it, whether
                    // empty or showing a preview, first logs a click event and then calls
                    // onTakePhotoClicked.
                    UploadAvatarUi(
                        image = image,
                        modifier = Modifier
                            .padding(8.dp)
                            .size(200.dp)
                            .align(Alignment.Center),
                        onSelectPhoto = {
                            viewModel.sendButtonClickEvent("Select_Reference_Image_Generate_Avatar_Button", null, context)
                            onTakePhotoClicked()
                        }
                    )
                }
                // Input is capped at 200 characters. The onClearClicked callback given here only
                // reports an analytics event.
                PromptEditText(
                    prompt = prompt,
                    onPromptChanged = onPromptChange,
                    onClearClicked = { viewModel.sendButtonClickEvent("Generate_Avatar_Clear_Button", null, context) },
                    maxLength = 200
                )
                Spacer(modifier = Modifier.height(16.dp))
                val imageLoader = viewModel.imageLoader
                // styles is LiveData, so observeAsState yields null until the first value arrives.
                // In that case the picker receives an empty list instead of null.
                val styles = viewModel.styles.observeAsState().value
                RealtimeGenerationFilterPicker(
                    modifier = Modifier.padding(start = 16.dp),
                    imageLoader = imageLoader,
                    styleList = styles ?: emptyList(),
                    onStylePicked = viewModel::selectStyle
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Together with the 16dp spacer above, this leaves 116dp of blank space at the end
                // of the Column. That space lets the last controls scroll up clear of the generate
                // button floating over the bottom.
                Spacer(modifier = Modifier.height(100.dp))
            }
            // The click lambda is wrapped by focusManager.runWithClear. Inside it, the analytics
            // event is always sent before onGeneration is called.
            AppButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                title = stringResource(R.string.generate),
                onClick = focusManager.runWithClear {
                    viewModel.sendButtonClickEvent("Generate_Avatar_Create_Button", null, context)
                    viewModel.onGeneration()
                },
            )
        }
    }
}

/**
 * Empty-state tile shown while no image is chosen. The whole rounded square is clickable, not only
 * the camera icon.
 */
@Composable
private fun AddAvatarPhoto(
    onAdd: () -> Unit,
) {
    // fillMaxSize combined with aspectRatio(1f) keeps the tile square within the 200dp slot. clip
    // comes before clickable, so the press feedback stays inside the 12dp rounded corners.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.drag_button_color), shape = RoundedCornerShape(12.dp))
            .border(1.dp, colorResource(id = R.color.button_secondary), RoundedCornerShape(12.dp))
            .clickable(
                onClick = onAdd
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_camera),
            contentDescription = stringResource(R.string.picture_add),
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.button_secondary)
        )
        Text(
            text = stringResource(id = R.string.text_upload_image),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(id = R.color.button_secondary),
            style = AppTheme.typography.buttonText,
        )
    }
}

/**
 * Shows the chosen image cropped to fill the slot, with an edit button in the bottom-right corner
 * that calls onChangeAvatar.
 */
@Composable
private fun AvatarPreview(
    uri: Uri,
    onChangeAvatar: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .fillMaxSize(),
            model = uri,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // Modifier order matters here. The outer 2dp padding insets the button from the corner,
        // and the circle clip and background cover the whole clickable area. The inner 8dp padding
        // around the 24dp icon then makes a 40dp round touch target.
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(2.dp)
                .clip(CircleShape)
                .background(colorResource(id = R.color.drag_button_color))
                .clickable(onClick = onChangeAvatar)
                .padding(8.dp)
                .size(24.dp)
        )
    }
}

/**
 * Chooses between the two slot states by whether image is null. Both states route taps to the same
 * onSelectPhoto, so the caller handles a first pick and a re-pick the same way.
 */
@Composable
private fun UploadAvatarUi(
    modifier: Modifier = Modifier,
    image: Uri? = null,
    onSelectPhoto: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (image != null) {
            AvatarPreview(
                uri = image,
                onChangeAvatar = onSelectPhoto
            )
        } else {
            AddAvatarPhoto(
                onAdd = onSelectPhoto
            )
        }
    }
}
