/*
 * Shows a generated image result screen whose content comes from ResultViewModel: the post, image
 * URLs, window insets and a ResultUiState are observed and turned into Compose state. A blurred
 * copy of the image fills the background, with the picture and an action row stacked above it,
 * plus a report flag and a close button overlaid at the top corners. Each action handler first
 * records a click event with a fixed button name through the view model, then calls either a
 * navigation lambda or a view model method. The current ResultUiState separately drives the
 * dialogs in ShowAlerts, and a Flagged state closes the screen.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.image.result.model.ResultUiState
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.ResultActionSection
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.ResultBlurredImage
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.ResultPicture
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.theme.GenZArtTheme

/**
 * Declared on BoxScope so it can call align and sit at the top-end corner of the parent Box; the
 * extra 8 dp on top of the inset keeps it clear of the system bar area that paddingTop is meant to
 * carry.
 */
@Composable
fun BoxScope.CloseButton(paddingTop: Dp, onClick: () -> Unit) {
    Image(
        painter = painterResource(id = R.drawable.ic_cross),
        contentDescription = null,
        modifier = Modifier
            .padding(top = paddingTop + 8.dp, end = 8.dp)
            .align(Alignment.TopEnd)
            .size(36.dp)
            .clickable(onClick = onClick)
    )
}

@Composable
fun ReportPostResultButton(
    modifier: Modifier = Modifier,
    onFlag: () -> Unit,
) {
    // Remembered flag that decides whether the report confirmation alert is shown; the icon tap
    // sets it and both alert buttons clear it.
    val isDeleting = remember { mutableStateOf(false) }

    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is unbounded, but the earlier clip to CircleShape keeps it inside the circular
    // background; because clickable comes after padding and size, only the inner 20 dp area reacts
    // to taps, not the full 38 dp circle.
    val rippleIndication: Indication = ripple(bounded = false)

    Icon(
        painter = painterResource(R.drawable.ic_flag),
        contentDescription = stringResource(R.string.picture_delete),
        tint = colorResource(R.color.button_secondary),
        modifier = modifier
            .clip(CircleShape)
            .background(
                color = colorResource(R.color.default_input_bg),
                shape = CircleShape
            )
            .padding(9.dp)
            .size(20.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication
            ) { isDeleting.value = true }
    )

    // The flag is cleared before onFlag runs, so the alert closes on confirm whatever onFlag does
    // next.
    if (isDeleting.value) {
        AppAlert(
            title = stringResource(R.string.alert_title_report_post),
            titleConfirmButton = stringResource(R.string.alert_button_yes),
            titleDismissButton = stringResource(R.string.alert_button_no),
            onConfirm = {
                isDeleting.value = false
                onFlag()
            },
            onDismiss = { isDeleting.value = false },
        )
    }
}

@Composable
fun ResultScreen(
    viewModel: ResultViewModel,
    onCrossClicked: () -> Unit,
    onDownloadPost: () -> Unit,
    onModify: (post: PostUiModel) -> Unit,
    onUpscale: (post: PostUiModel) -> Unit,
    onGenerateMusic: (post: PostUiModel) -> Unit,
    onRegenerate: () -> Unit,
) {
    // Stays null until the LiveData emits; while it is null the screen shows only the loading
    // dialog.
    val post = viewModel.post.observeAsState().value
    // The empty paddings stand in for insets until the flow emits, so the first frame may lay out
    // without top or bottom padding.
    val insets = viewModel.insets.collectAsState(initial = WindowInsetsService.Paddings.empty).value
    val thisContext = LocalContext.current
    val state = viewModel.uiState.observeAsState(initial = ResultUiState.None).value
    // observeAsState can still give null if the LiveData holds null, so the elvis falls back to an
    // empty string for the image composables.
    val url = viewModel.imageUrl.observeAsState(initial = "").value ?: ""
    // Null until a high-resolution URL is available; it is passed to both the picture and the
    // action section.
    val urlQualityHigh = viewModel.highResImageUrl.collectAsState(initial = null).value

    // Keyed on state, so the effect runs again on each state change; a Flagged state reuses the
    // close callback to leave the screen after a report.
    LaunchedEffect(state) {
        if (state is ResultUiState.Flagged) {
            onCrossClicked()
        }
    }
    GenZArtTheme {
        if (post != null) {
            // Children draw in order, so the blurred image sits at the back and the report and
            // close buttons, added last, appear above the column.
            Box(
                modifier = Modifier
                    .padding(bottom = insets.bottom)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                ResultBlurredImage(url)
                Column(
                    modifier = Modifier
                        .padding(top = insets.top)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The low-resolution URL is always passed, and the high-resolution one is
                    // added once it arrives.
                    ResultPicture(url, urlQualityHigh)
                    // Every action handler below sends a click event with its own fixed button
                    // name before it acts, so the event is recorded even if the action then fails.
                    ResultActionSection(
                        onRegenerate = onRegenerate,
                        isStoryCollection = post.isStoryCollection(),
                        postHighResImageUrl = urlQualityHigh,
                        connectedAudioUrl = post.connectedAudioUrl,
                        isTrackPlaying = viewModel.isTrackPlay,
                        onPlayPause = {
                            viewModel.sendButtonClickEvent(
                                context = thisContext,
                                buttonName = "Player_Play_Button"
                            )
                            viewModel.onPlayPause()
                        },
                        onSeekBarPositionChanged = viewModel::onSeekBarPositionChanged,
                        playbackState = viewModel.playbackState,
                        onUpscale = {
                            viewModel.sendButtonClickEvent(
                                context = thisContext,
                                buttonName = "Image_Generator_Result_Upscale_Button"
                            )
                            onUpscale(post)
                        },
                        onDownload = {
                            viewModel.sendButtonClickEvent(
                                context = thisContext,
                                buttonName = "Image_Generator_Result_Download_Button"
                            )
                            onDownloadPost()
                        },
                        onShare = {
                            viewModel.sendButtonClickEvent(
                                context = thisContext,
                                buttonName = "Image_Generator_Result_Share_Button"
                            )
                            viewModel.onSharePost(thisContext)
                        },
                        onModify = {
                            viewModel.sendButtonClickEvent(
                                context = thisContext,
                                buttonName = "Image_Generator_Result_Edit_Button"
                            )
                            onModify(post)
                        },
                        onGenerateMusic = {
                            viewModel.sendButtonClickEvent(
                                context = thisContext,
                                buttonName = "Image_Generator_Result_Add_Music_Button"
                            )
                            onGenerateMusic(post)
                        }
                    )
                }
                // Placed at the top-start corner, offset by the top inset plus 8 dp to mirror the
                // close button on the opposite side.
                ReportPostResultButton(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 8.dp,top = insets.top + 8.dp,),
                    onFlag = viewModel::onFlagPost
                )
                CloseButton(paddingTop = insets.top, onClick = onCrossClicked)
            }
        } else {
            AppLoadingDialog()
        }
        // Called outside the post null check, so dialogs and the loading overlay for the current
        // state appear even before the post has loaded.
        ShowAlerts(state, viewModel::onClearState, onDownloadPost)
    }
}

/**
 * Maps the state to at most one dialog; states not matched below, such as None or Flagged, show
 * nothing here.
 */
@Composable
private fun ShowAlerts(
    state: ResultUiState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit
) {
    when (state) {
        is ResultUiState.Loading -> {
            // Can appear on top of the loading dialog that is shown while post is still null.
            AppLoadingDialog()
        }

        is ResultUiState.Downloaded -> {
            // Both buttons and dismissal call onDismiss, which ResultScreen wires to onClearState
            // so the alert does not come back on recomposition.
            AppAlert(
                title = stringResource(id = R.string.alert_title_downloaded),
                titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss
            )
        }

        is ResultUiState.Failure.Permissions -> {
            AppAlert(
                title = stringResource(R.string.alert_title_failure_storage_permission),
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss
            )
        }

        is ResultUiState.Failure.Upscale -> {
            AppAlert(
                title = stringResource(R.string.alert_title_failure_upscale),
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = onDismiss,
                onDismiss = onDismiss
            )
        }

        is ResultUiState.Failure.Other -> {
            // Retry calls onRetry, which ResultScreen wires to onDownloadPost, so a failed
            // download can be started again; only cancel or dismissal clears the state through
            // onDismiss.
            AppAlert(
                title = stringResource(id = R.string.alert_title_failure_downloaded),
                titleConfirmButton = stringResource(id = R.string.alert_button_retry),
                titleDismissButton = stringResource(id = R.string.alert_button_cancel),
                onConfirm = onRetry,
                onDismiss = onDismiss
            )
        }
        else -> {

        }
    }
}
