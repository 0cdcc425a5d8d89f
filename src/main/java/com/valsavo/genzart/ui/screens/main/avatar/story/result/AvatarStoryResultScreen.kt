/*
 * Shows a generated avatar story: a blurred backdrop, a top bar with report and close buttons, a
 * pager of avatar images that advances on its own, and download and share actions.
 * AvatarStoryResultScreen collects the view model's avatar, uiState and insets flows and shows a
 * dialog for some states. It also holds three pieces of local state (requested page, progress-drop
 * flag, freeze flag), updates them from tap gestures and passes them down. ResultStoryAvatars
 * turns a requested page into an animated pager scroll and drives PanelItemSwipeProgress, whose
 * finish callback writes a page index back into the requested-page state. AvatarResultActions and
 * PostToInstagramButton lay out the action buttons and forward clicks to action objects built from
 * the view model.
 */
package com.valsavo.genzart.ui.screens.main.avatar.story.result

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.pointerInput
import coil.compose.AsyncImage
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.ui.screens.main.generation.image.result.ReportPostResultButton
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.ResultBlurredImage
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.ActionButton
import com.valsavo.genzart.ui.screens.main.home.ui.PanelItemSwipeProgress
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.valsavo.genzart.util.gradient.LinearGradient
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen entry point; width and height only set the aspect ratio of the story frame. Dialogs are
 * composed alongside the screen content rather than replacing it, and every dialog's confirm and
 * dismiss both call onClearState.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun AvatarStoryResultScreen(
    viewModel: AvatarStoryResultViewModel,
    width: Int,
    height: Int,
    onDownloadPost: () -> Unit,
    onCrossClicked: () -> Unit,
) {
    val context = LocalContext.current
    val post by viewModel.avatar.collectAsState()
    // A null avatar yields an empty list, so the backdrop gets an empty string and the pager and
    // action bar are skipped.
    val avatarsList = post?.avatarsList.orEmpty()
    val uiState by viewModel.uiState.collectAsState()

    val insets by viewModel.insets.collectAsState()
    // Null means no pending page request. A requested value may be one past either end of the list
    // (-1 or list.size), and ResultStoryAvatars maps both to a real page. Because the scroll
    // effect is keyed on this value, writing the same index again does not start a new scroll.
    var needToScrollManuallyToPage by remember { mutableStateOf<Int?>(null) }
    val horizontalPagerState = rememberPagerState()
    // These two flags are handed to PanelItemSwipeProgress as progressDroppedValue and isFrozen;
    // the freeze flag is set by a long press and cleared on release or tap.
    var needToDropProgress by remember { mutableStateOf(false) }
    var isSlideFrozen by remember { mutableStateOf(false) }

    // Any state not listed here, such as an idle one, adds nothing on top of the screen.
    when (uiState) {
        is AvatarStoryResultUiState.Loading -> AppLoadingDialog()

        is AvatarStoryResultUiState.SuccessfulDownload ->
            AppAlert(
                title = stringResource(R.string.alert_title_downloaded),
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::onClearState,
                onDismiss = viewModel::onClearState,
            )

        is AvatarStoryResultUiState.Failure.Permissions ->
            AppAlert(
                title = stringResource(R.string.alert_title_failure_storage_permission),
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::onClearState,
                onDismiss = viewModel::onClearState,
            )

        is AvatarStoryResultUiState.Failure.Other ->
            AppAlert(
                title = (uiState as AvatarStoryResultUiState.Failure.Other).message,
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::onClearState,
                onDismiss = viewModel::onClearState,
            )

        else -> {}
    }

    GenZArtTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The backdrop always uses the first avatar, not the page currently shown.
            ResultBlurredImage(
                avatarsList.firstOrNull().orEmpty()
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The top padding adds the top inset from the view model so the buttons sit below
                // the system bar area.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 8.dp,
                                end = 8.dp,
                                top = insets.top + 8.dp,
                                bottom = 8.dp,
                            ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ReportPostResultButton(
                        Modifier,
                        onFlag = FlagPostAction(viewModel),
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(36.dp)
                                .clickable {
                                    // A new close action is built on each click and invoked at
                                    // once with the context and the caller's close callback.
                                    CloseButtonClickAction(viewModel, context, onCrossClicked)()
                                },
                    )
                }
                // Both the story pager and the action bar appear only when there is at least one
                // avatar.
                if (avatarsList.isNotEmpty()) {
                    ResultStoryAvatars(
                        modifier =
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxHeight()
                                .weight(1f)
                                .pointerInput(Unit) {
                                    // Tap on the right half goes forward, on the left half goes back;
                                    // holding a finger pauses the story.
                                    detectTapGestures(
                                        onTap = { pressOffset ->
                                            val isForward =
                                                pressOffset.x > (size.width / 2f)
                                            if (isForward) {
                                                // Forward tap: unfreeze, clear the drop flag and
                                                // request the next page. With 4 avatars on page 3,
                                                // the request is 4 (list.size), which the scroll
                                                // effect turns into page 0.
                                                isSlideFrozen = false
                                                needToDropProgress = false
                                                needToScrollManuallyToPage = horizontalPagerState.currentPage + 1
                                            } else {
                                                // Backward tap: on page 0 the request is -1, which
                                                // the scroll effect also maps to page 0, so going
                                                // back from the first slide stays on it.
                                                isSlideFrozen = false
                                                needToDropProgress = false
                                                needToScrollManuallyToPage = horizontalPagerState.currentPage - 1
                                            }
                                        },
                                        onLongPress = {
                                            needToDropProgress = false
                                            isSlideFrozen = true
                                        },
                                        onPress = {
                                            tryAwaitRelease()
                                            isSlideFrozen = false
                                        },
                                    )
                                }
                                .padding(vertical = 16.dp),
                        flow = viewModel.storySpinTimeMillis,
                        state = horizontalPagerState,
                        list = avatarsList,
                        onSwitchImage = { it?.let(ImageSelectedAction(viewModel)) },
                        needToScrollManuallyToPage = needToScrollManuallyToPage,
                        onSlideManuallyChanged = { to ->
                            needToScrollManuallyToPage = to
                        },
                        needToDropProgress = needToDropProgress,
                        onNeedToDropProgressChanged = { newNeedToDropProgress ->
                            needToDropProgress = newNeedToDropProgress
                        },
                        isSlideFrozen = isSlideFrozen,
                        width = width,
                        height = height
                    )
                    // The bottom inset is added to the action bar padding so the buttons stay
                    // clear of the navigation area.
                    AvatarResultActions(
                        modifier = Modifier.fillMaxWidth(),
                        bottomPadding = insets.bottom + 8.dp,
                        onDownloadAvatar = DownloadClickAction(viewModel, context, onDownloadPost),
                        onShareAvatar = ShareClickAction(viewModel, context),
                        onShareInstagram = ShareInstagramClickAction(viewModel, context),
                    )
                }
            }
        }
    }
}

/**
 * Draws the pager and its progress bar inside a frame with the caller's aspect ratio. The user
 * cannot swipe the pager; it moves only when needToScrollManuallyToPage changes.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun ResultStoryAvatars(
    modifier: Modifier = Modifier,
    flow: StateFlow<Long?>,
    state: PagerState,
    list: List<String>,
    onSwitchImage: (String?) -> Unit = {},
    needToScrollManuallyToPage: Int?,
    onSlideManuallyChanged: (Int) -> Unit,
    needToDropProgress: Boolean,
    onNeedToDropProgressChanged: (Boolean) -> Unit,
    isSlideFrozen: Boolean,
    width: Int,
    height: Int
) {
    // While the spin time is null, nothing inside the frame is drawn: no pager and no progress
    // bar.
    val spinTimeMS = flow.collectAsState().value

    var switchImageButtonHeight by remember { mutableStateOf(0.dp) }

    // Reports the URL of the current page during each recomposition. A page outside the list gives
    // null, which the screen's callback ignores.
    onSwitchImage(list.getOrNull(state.currentPage))

    val configuration = LocalConfiguration.current

    // Side padding is 8.5% of the screen width: a 400dp-wide screen gives 34dp on each side. The
    // aspect ratio is width over height, for example 1080/1920 = 0.5625.
    Box(modifier.padding(horizontal = (configuration.screenWidthDp * 0.085f).dp)
        .aspectRatio(width.toFloat() / height.toFloat())
    ) {
        // Repeats the report from inside the Box scope, so it also runs when only this scope
        // recomposes.
        onSwitchImage(list.getOrNull(state.currentPage))
        spinTimeMS?.let { spinTimeMillis ->

            HorizontalPager(
                count = list.size,
                state = state,
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = false,
            ) { page ->
                AsyncImage(
                    model = list.getOrNull(page).orEmpty(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(width.toFloat() / height.toFloat())
                        .clip(RoundedCornerShape(16.dp))
                )
            }

            // Guards the effect and the progress bar so a zero-item pager never gets a scroll
            // request or a progress bar.
            if (list.isNotEmpty()) {
                // Restarts whenever the requested page changes; a new value cancels a scroll that
                // is still running.
                LaunchedEffect(needToScrollManuallyToPage) {
                    needToScrollManuallyToPage?.let { manualPage ->
                        val to =
                            if (manualPage == -1) {
                                // -1 comes from a backward tap on the first page and is sent to
                                // page 0.
                                0
                            } else if (manualPage == list.size) {
                                // list.size comes from a forward step past the last page and wraps
                                // to 0. With 5 avatars, a request for 5 scrolls to page 0.
                                0
                            } else {
                                manualPage
                            }
                        // Suspends until the animated scroll finishes or the effect is cancelled
                        // by a newer request.
                        state.animateScrollToPage(to)
                    }
                }

                // Shows timed progress for the current slide using spinTimeMillis as its delay.
                // Drop-flag changes go back to the screen, and when its animation ends it writes a
                // page index into the screen's requested-page state, which triggers the scroll
                // effect above.
                PanelItemSwipeProgress(
                    progressDroppedValue = needToDropProgress,
                    isFrozen = isSlideFrozen,
                    currentItem = state.currentPage,
                    totalItems = list.size,
                    delay = spinTimeMillis,
                    onProgressDroppedChanged = onNeedToDropProgressChanged,
                    onAnimationFinished = onSlideManuallyChanged,
                    modifier = Modifier
                        .padding(start = 27.dp, end = 27.dp, top = switchImageButtonHeight),
                )
            }
        }
    }
}

/**
 * Full-width call-to-action with an icon and a label on a rounded gradient background; the whole
 * row is the touch target.
 */
@Composable
fun PostToInstagramButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {

    // Gradient between two colour resources at a 280-degree angle.
    val buttonGradient = LinearGradient(
        colors = listOf(
            colorResource(R.color.button_gradient_start),
            colorResource(R.color.button_gradient_end),
        ),
        angleInDegrees = 280f,
    )

    // The clip comes before background and clickable, so the gradient and the press indication
    // both stay inside the rounded corners.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(16.dp))
                .background(buttonGradient, RoundedCornerShape(16.dp))
                .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_instagram_white),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = stringResource(R.string.share_to_instagram),
            modifier = Modifier
                .padding(13.dp),
            color = colorResource(R.color.white),
            style = AppTheme.typography.buttonText,
        )
    }
}

/**
 * Lays out a shaded panel: a row with download and share buttons, and below it the Instagram
 * button. Each click is passed straight to its callback.
 */
@Composable
fun AvatarResultActions(
    modifier: Modifier = Modifier,
    bottomPadding: Dp,
    onDownloadAvatar: () -> Unit,
    onShareAvatar: () -> Unit,
    onShareInstagram: () -> Unit
) {
    // Vertical padding is applied first and the bottom padding second, so the bottom gap is 8dp
    // plus bottomPadding.
    Column(
        modifier = modifier
            .background(colorResource(R.color.tab_inactive_indicator_color))
            .padding(vertical = 8.dp)
            .padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner row reuses the caller's modifier, so a fillMaxWidth passed in from the screen
        // also stretches this row across the panel.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            ActionButton(
                title = stringResource(R.string.download),
                painter = painterResource(R.drawable.ic_download),
                description = stringResource(R.string.picture_download),
                onClick = onDownloadAvatar,
            )
            ActionButton(
                title = stringResource(R.string.share),
                painter = painterResource(R.drawable.ic_share),
                description = stringResource(R.string.picture_share),
                onClick = onShareAvatar,
            )
        }

        // The Instagram button gets its own full-width modifier with 16dp padding on all sides,
        // independent of the caller's modifier.
        PostToInstagramButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = onShareInstagram
        )
    }
}
