/*
 * Builds the realtime image generation screen, which reads all its state from
 * RealtimePhotoGenerationViewModel flows and sends user actions back to it. The root composable
 * collects the generation state, prompt, insets, image list and target size. It stacks a settings
 * button, a finish/close button, a placeholder or the newest generated image, and a prompt field
 * pinned to the bottom. The action button turns from close into finish once any image exists, and
 * it shows a spinner while the state is Finishing. A generation error opens an alert: retry
 * regenerates with the current prompt, and cancel clears the state.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.text

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.rememberKeyboardState
import com.valsavo.genzart.ui.screens.main.generation.story.text.dialog.FirstGeneratedRealtimeImageDialog
import com.valsavo.genzart.ui.screens.main.generation.story.text.model.ImageGenerationState
import com.valsavo.genzart.ui.screens.main.generation.story.text.ui.RealtimeGenerationPrompt
import com.valsavo.genzart.ui.theme.GenZArtTheme
import kotlin.collections.lastOrNull

/**
 * Root screen composable. Every value it shows comes from the view model, and every button event
 * is logged through sendButtonEventClicked before its action runs. The caller handles navigation
 * through onOpenSettings and onCloseClicked.
 */
@Composable
fun RealtimePhotoGenerationScreen(
    viewModel: RealtimePhotoGenerationViewModel,
    onOpenSettings: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    GenZArtTheme {
        // Read with .value rather than by delegation, so the Error branch further down can
        // smart-cast the local val to reach state.message.
        val state = viewModel.imageGenerationState.collectAsState().value
        val context = LocalContext.current
        val paddings by viewModel.insets.collectAsState()
        val prompt = viewModel.prompt.collectAsState().value
        val keyboardState by rememberKeyboardState()
        val imageLoader = viewModel.imageLoader
        val allImages = viewModel.generatedImageListAll.collectAsState().value
        // Keeps the styles observed, so a generation reads the style checked on the Realtime tab.
        viewModel.styles.observeAsState()
        val width by viewModel.width.collectAsState()
        val height by viewModel.height.collectAsState()
        // Aspect ratio of the target image, for example width 1024 and height 768 give 1.333. It
        // stays null until both sizes are known. The !! is needed because delegated properties
        // cannot be smart-cast after the null check.
        val ratio = if (width == null || height == null) {
            null
        } else {
            width!!.toFloat() / height!!
        }
        val showFirstDialog by viewModel.showFirstGeneratedDialog.collectAsState()
        // The dialog stays composed for as long as showFirstGeneratedDialog emits true. Its
        // callback only reports back to the view model.
        if (showFirstDialog) {
            FirstGeneratedRealtimeImageDialog {
                viewModel.onFirstGeneratedImageDialogShown()
            }
        }
        // The top inset from the view model pushes all content below the system bar area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddings.top),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Logs the tap under a fixed button name, then hands navigation to the caller.
            SettingsButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 8.dp),
                onClick = {
                    viewModel.sendButtonEventClicked(
                        context,
                        buttonName = "Realtime_Generator_Settings_Button"
                    )
                    onOpenSettings()
                }
            )

            // isFinish becomes true as soon as at least one image exists, so the close icon gives
            // way to the done icon.
            RealtimePhotoGenerationActionButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 16.dp),
                isFinish = allImages.isNotEmpty(),
                generationState = state,
                onFinish = {
                    viewModel.sendButtonEventClicked(
                        context,
                        buttonName = "Realtime_Generator_Next_Button"
                    )
                    viewModel.finishGeneration()
                },
                onClose = {
                    viewModel.sendButtonEventClicked(
                        context,
                        buttonName = "Realtime_Generator_Close_Button"
                    )
                    onCloseClicked()
                }
            )

            // Keyed on whether the list is empty, so the fade runs only when the first image
            // arrives or the list empties again, not on every new image.
            Crossfade(
                allImages.isEmpty(),
                modifier = Modifier.padding(top = 64.dp),
                label = "generation"
            ) { isEmptyImage ->
                // Nothing is shown until the image size is known
                val ratioF = ratio ?: return@Crossfade
                // Empty list: a bordered frame sized to the target ratio shows progress or an
                // empty-art icon.
                if (isEmptyImage) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        RealtimePhotoPlaceholder(
                            modifier = Modifier,
                            ratio = ratioF,
                            generationState = state
                        )
                    }
                } else {
                    // lastOrNull shows the newest image. It also copes with an empty list while
                    // this branch is still fading out.
                    RealtimeImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp),
                        imageUrl = allImages.lastOrNull(),
                        ratio = ratioF,
                        imageLoader = imageLoader,
                    )
                }
            }

            // Bottom row that holds only the prompt field.
            Row(
                modifier = Modifier.align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Raised above the keyboard when it is open, otherwise above the bottom inset. For
                // example, a 300dp keyboard gives an offset of -306dp.
                RealtimeGenerationPrompt(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .offset(
                            y = if (keyboardState.isShow) {
                                -(keyboardState.heightDp + 6.dp)
                            } else {
                                -paddings.bottom
                            }
                        ),
                    prompt = prompt,
                    onPromptChanged = viewModel::onPromptChanged
                )
            }

            // Appears only while the state is Error. Confirm starts a new generation with the
            // prompt currently shown; dismiss resets the state, which removes the alert.
            if (state is ImageGenerationState.Error) {
                AppAlert(
                    title = state.message,
                    onConfirm = {
                        viewModel.generateNewImage(prompt, false)
                    },
                    onDismiss = {
                        viewModel.clearState()
                    },
                    titleConfirmButton = stringResource(R.string.alert_button_retry),
                    titleDismissButton = stringResource(R.string.alert_button_cancel)
                )
            }
        }
    }
}

/**
 * Top-end round button. It shows close while no image exists and done once images exist, and it
 * swaps done for a spinner while the state is Finishing.
 */
@Composable
fun RealtimePhotoGenerationActionButton(
    modifier: Modifier = Modifier,
    isFinish: Boolean,
    generationState: ImageGenerationState,
    onFinish: () -> Unit,
    onClose: () -> Unit,
) {
    // One interaction source is remembered across recompositions and shared by the done and close
    // icons, since only one of them is composed at a time.
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current

    Crossfade(
        targetState = isFinish,
        modifier = modifier.size(36.dp),
        label = "finish/close"
    ) { finish ->
        if (finish) {
            // While finishing, the spinner takes the place of the done icon, so there is nothing
            // to click until the state changes.
            val isFinishing = generationState is ImageGenerationState.Finishing
            if (isFinishing) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = colorResource(id = R.color.default_input_bg),
                            shape = CircleShape,
                        )
                        .clip(CircleShape)
                        .padding(6.dp),
                    color = colorResource(id = R.color.button_secondary),
                    strokeWidth = 2.dp
                )
            } else {
                // Tapping done runs onFinish first, then clears focus from the prompt field.
                Image(
                    painter = painterResource(id = R.drawable.ic_done),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = colorResource(id = R.color.default_input_bg),
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                        .clickable(interactionSource, ripple(), onClick = {
                            onFinish.invoke()
                            focusManager.clearFocus()
                        })
                        .padding(6.dp),
                )
            }


        } else {
            // Close icon with a content description; onClose is passed straight through to
            // clickable.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.picture_close),
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = colorResource(id = R.color.default_input_bg),
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .clickable(interactionSource, ripple(), onClick = onClose)
                    .padding(6.dp),
                tint = colorResource(id = R.color.button_secondary),
            )
        }
    }
}

/**
 * Gear icon of fixed size. Color.Unspecified keeps the drawable's own colors instead of tinting
 * it.
 */
@Composable
fun SettingsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Icon(
        modifier = modifier
            .size(36.dp)
            .clickable(onClick = onClick),
        painter = painterResource(R.drawable.ic_gear),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * Frame shown before any image exists. aspectRatio makes its height follow the width given by the
 * parent, for example 300dp wide at ratio 1.5 gives 200dp tall.
 */
@Composable
fun RealtimePhotoPlaceholder(
    modifier: Modifier = Modifier,
    ratio: Float,
    generationState: ImageGenerationState,
) {
    Box(
        modifier = modifier
            .aspectRatio(ratio)
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.input_focused_border_color),
                shape = RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only the Generating state shows progress; every other state, Error included, shows the
        // empty-art icon.
        val isGenerating = generationState is ImageGenerationState.Generating
        if (isGenerating) {
            // Spinner is 40% of the frame width and kept square.
            CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .aspectRatio(1f),
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_no_art),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.15f)
                    .aspectRatio(1f)
            )
        }
    }
}

/**
 * Loads one image through the view model's shared Coil ImageLoader, cropped to the target ratio
 * with rounded corners. Coil crossfades from the loading slot to the image.
 */
@Composable
private fun RealtimeImage(
    modifier: Modifier,
    imageUrl: String?,
    ratio: Float,
    imageLoader: ImageLoader
) {
    // A null imageUrl is passed to the request as null data.
    SubcomposeAsyncImage(
        modifier = modifier
            .aspectRatio(ratio)
            .clip(RoundedCornerShape(16.dp)),
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build(),
        imageLoader = imageLoader,
        loading = {
            val state = painter.state
            when (state) {
                is AsyncImagePainter.State.Loading -> {
                    CircularProgressIndicator()
                }

                else -> Unit
            }
        },
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}
