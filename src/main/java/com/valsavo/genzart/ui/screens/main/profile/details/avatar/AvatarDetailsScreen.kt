/*
 * Shows one avatar post from AvatarDetailsViewModel full screen over a blurred copy of its first
 * image, and reacts to the view model's ui state with a loading dialog, an alert that clears the
 * state, or a single back navigation after deletion. A story avatar is shown through AvatarsPager
 * steered by tap zones: previous and next taps, press to freeze, double tap to like. A portrait
 * avatar is shown as one static image. The screen keeps local mutable states (requested page,
 * progress reset flag, freeze flag, prompt height) that the children read and change through
 * remembered callbacks. Each post action first sends a click event whose name depends on the story
 * or portrait kind, then calls the view model or the caller.
 */
package com.valsavo.genzart.ui.screens.main.profile.details.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.PromptCopyUi
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.base.extensions.copyText
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.ResultBlurredImage
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.screens.main.home.ui.ActionButton
import com.valsavo.genzart.ui.screens.main.home.ui.AvatarsPager
import com.valsavo.genzart.ui.screens.main.home.ui.LikeButton
import com.valsavo.genzart.ui.screens.main.home.ui.PostImageUi
import com.valsavo.genzart.ui.screens.main.home.ui.PostInfoSection
import com.valsavo.genzart.ui.screens.main.home.ui.UserInteractionSection
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.StateFlow

/**
 * Draws the screen; onDownloadAvatar gets the pager's current page index so the caller can choose
 * which image to download.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun AvatarDetailsScreen(
    viewModel: AvatarDetailsViewModel,
    onBackArrowPressed: () -> Unit,
    onDownloadAvatar: (Int) -> Unit
) {
    // Each view model flow is collected here, so a new value from uiState, insets or the spin time
    // recomposes the whole screen.
    val uiState = viewModel.uiState.collectAsState().value
    val paddings = viewModel.insets.collectAsState().value
    val avatar = viewModel.avatar
    val pagerState = rememberPagerState()
    val context = LocalContext.current
    // Stays null until the view model publishes a spin time; the story pager below waits for it.
    val storySpinTime = viewModel.storySpinTimeMillis.collectAsState().value
    // Holds a one-shot page request: null means no pending jump. The tap zones set it, and
    // AvatarsPager writes back through onNeedToScrollManuallyToPageChanged.
    val needToScrollManuallyToPage = remember { mutableStateOf<Int?>(null) }
    // Tells the pager to restart its progress; AvatarsPager resets it through
    // onNeedToDropProgressChanged.
    val needToDropProgress = remember { mutableStateOf(false) }
    // True while the user holds a finger down, so the pager can pause auto-advance.
    val isSlideFrozen = remember { mutableStateOf(false) }
    val showLike = remember { mutableStateOf(false) }
    // Starts at 0.dp until PromptCopyUi reports its measured height through onHeightCalculated;
    // UserInteractionSection receives it to size its touch areas.
    val commentSectionHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Screen width converted to pixels for the tap zones, e.g. 360 dp at density 3 gives 1080 px.
    val toPx = density.run {
        LocalConfiguration.current.screenWidthDp.dp.toPx()
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Falls back to an empty URL when the avatar is null or has no images.
        ResultBlurredImage(
            avatar?.avatarsList?.firstOrNull() ?: ""
        )
        // No else branch, so any other state draws no overlay.
        when {
            // onBackArrowPressed is called once from an effect when the state becomes
            // PostDeleted, not on every recomposition.
            uiState is AvatarDetailsUiState.PostDeleted -> {
                LaunchedEffect(Unit) {
                    onBackArrowPressed.invoke()
                }
            }

            // The text is optional; a null textId shows the dialog without a message.
            uiState is AvatarDetailsUiState.Loading -> {
                AppLoadingDialog(
                    uiState.textId?.let { stringResource(it) }
                )
            }

            // Confirm and dismiss both call clearState, so the alert stays until the state leaves
            // Failure.
            uiState is AvatarDetailsUiState.Failure -> {
                AppAlert(
                    title = stringResource(uiState.messageId),
                    titleConfirmButton = stringResource(R.string.alert_button_ok),
                    onConfirm = viewModel::clearState,
                    onDismiss = viewModel::clearState
                )
            }

            // Same pattern as Failure: the downloaded alert disappears only after clearState.
            uiState is AvatarDetailsUiState.Downloaded -> {
                AppAlert(
                    title = stringResource(R.string.alert_title_downloaded),
                    titleConfirmButton = stringResource(R.string.alert_button_ok),
                    onConfirm = viewModel::clearState,
                    onDismiss = viewModel::clearState
                )
            }
        }
        // Nothing below, not even the back arrow, is drawn while the view model has no avatar.
        avatar?.let {
            if (avatar.isAvatarStory()) {
                // A story with no spin time yet shows no pager and no tap zones, only the blurred
                // background and the controls.
                if (storySpinTime != null) {
                    AvatarsPager(
                        modifier = Modifier.align(Alignment.Center),
                        avatarsList = avatar.avatarsList,
                        pagerState = pagerState,
                        storySpinTimeMillisValue = storySpinTime,
                        isSlideFrozen = isSlideFrozen.value,
                        needToScrollManuallyToPage = needToScrollManuallyToPage.value,
                        onSwitchImage = {},
                        onNeedToScrollManuallyToPageChanged = remember(needToScrollManuallyToPage) {
                            {
                                // The state objects are remembered, so these keyed remember calls
                                // keep the same lambda across recompositions.
                                needToScrollManuallyToPage.value = it
                            }
                        },
                        onFirstSlide = {},
                        needToDropProgress = needToDropProgress.value,
                        onNeedToDropProgressChanged = remember(needToDropProgress) {
                            {
                                needToDropProgress.value = it
                            }
                        }
                    )

                    // An invisible layer over the pager that turns gestures into page requests and
                    // freeze changes.
                    UserInteractionSection(
                        commentSectionHeightDp = commentSectionHeight.value,
                        screenWidthPx = toPx,
                        onLeftSectionClicked = remember(pagerState, needToDropProgress, needToScrollManuallyToPage) {
                            {
                                // On the first page the request becomes -1, so the progress reset
                                // flag is raised too; e.g. from page 0 it requests -1 and drops
                                // progress, from page 2 it requests 1.
                                if (pagerState.currentPage - 1 == -1) {
                                    needToDropProgress.value = true
                                }
                                needToScrollManuallyToPage.value = pagerState.currentPage - 1
                            }
                        },
                        onRightSectionClicked = remember(needToScrollManuallyToPage, pagerState) {
                            {
                                // No upper bound is checked here, so the pager receives
                                // currentPage + 1 even on the last page.
                                needToScrollManuallyToPage.value = pagerState.currentPage + 1
                            }
                        },
                        onDoubleTap = {
                            showLike.value = true
                            viewModel.switchLike()
                        },
                        onPress = remember(isSlideFrozen) {
                            {
                                // Freezes the slide for as long as the press lasts; onRelease
                                // below clears it.
                                isSlideFrozen.value = true
                            }
                        },
                        onRelease = remember(isSlideFrozen) {
                            {
                                isSlideFrozen.value = false
                            }
                        }
                    )
                }
            } else if (avatar.isAvatar()) {
                // A portrait avatar shows only its first image, with an empty URL when the list is
                // empty.
                PostImageUi(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    url = avatar.avatarsList.firstOrNull() ?: "",
                    onClick = { }
                )
            }
            // Read in composable scope because stringResource cannot be called inside the onCopy
            // lambda.
            val alertMessage = stringResource(R.string.copied_text)
            // Back arrow button
            Image(
                modifier = Modifier
                    .padding(top = paddings.top)
                    .padding(start = 16.dp, bottom = 8.dp)
                    .size(24.dp)
                    .zIndex(2f)
                    .clickable { onBackArrowPressed() },
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null
            )
            // Top bar with delete, publish toggle and flag actions; each callback sends its event
            // before changing the post.
            PostInfoSection(
                modifier = Modifier
                    .padding(top = paddings.top),
                post = avatar,
                onDelete = {
                    if (avatar.isAvatarStory()) {
                        // Event names follow Avatar_<Story|Portrait>_Post_<Action>_Button, chosen
                        // by isAvatarStory for each action.
                        viewModel.sendButtonClickEvent(context, "Avatar_Story_Post_Delete_Button")
                    } else {
                        viewModel.sendButtonClickEvent(context, "Avatar_Portrait_Post_Delete_Button")
                    }
                    viewModel.onDelete()
                },
                onSwitchShow = {
                    if (avatar.isAvatarStory()) {
                        viewModel.sendButtonClickEvent(context, "Avatar_Story_Post_Publish_Button")
                    } else {
                        viewModel.sendButtonClickEvent(context, "Avatar_Portrait_Post_Publish_Button")
                    }
                    viewModel.switchShow()
                },
                onFlagPost = {
                    if (avatar.isAvatarStory()) {
                        viewModel.sendButtonClickEvent(context, "Avatar_Story_Post_Flag_Button")
                    } else {
                        viewModel.sendButtonClickEvent(context, "Avatar_Portrait_Post_Flag_Button")
                    }
                    viewModel.flagAvatar()
                },
                isShowPost = avatar.isShow.collectAsState().value
            )

            // Pinned to the bottom above the system inset; it also reports the prompt height used
            // by the story tap zones.
            AvatarActionSection(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = paddings.bottom)
                    .padding(16.dp),
                likes = avatar.likes.size,
                likeState = avatar.likeState,
                promptText = avatar.prompt,
                onLike = {
                    if (avatar.isAvatarStory()) {
                        viewModel.sendButtonClickEvent(context, "Avatar_Story_Post_Like_Button")
                    } else {
                        viewModel.sendButtonClickEvent(context, "Avatar_Portrait_Post_Like_Button")
                    }
                    viewModel.switchLike()
                },
                onCopy = { context.copyText(it, alertMessage) },
                onShare = {
                    if (avatar.isAvatarStory()) {
                        viewModel.sendButtonClickEvent(context, "Avatar_Story_Post_Share_Button")
                    } else {
                        viewModel.sendButtonClickEvent(context, "Avatar_Portrait_Post_Share_Button")
                    }
                    viewModel.onShareAvatar(context, pagerState.currentPage)
                },
                onDownload = {
                    if (avatar.isAvatarStory()) {
                        viewModel.sendButtonClickEvent(context, "Avatar_Story_Post_Download_Button")
                    } else {
                        viewModel.sendButtonClickEvent(context, "Avatar_Portrait_Post_Download_Button")
                    }
                    onDownloadAvatar.invoke(pagerState.currentPage)
                },
                onShareToInstagram = {
                    if (avatar.isAvatarStory()) {
                        viewModel.sendButtonClickEvent(context, "Avatar_Story_Post_Share_To_Instagram_Button")
                    } else {
                        viewModel.sendButtonClickEvent(context, "Avatar_Portrait_Post_Share_To_Instagram_Button")
                    }
                    viewModel.onShareAvatarInstagram(context, pagerState.currentPage)
                },
                onHeightCalculated = remember(commentSectionHeight) {
                    {
                        // Writing the measured height recomposes UserInteractionSection with the
                        // new value.
                        commentSectionHeight.value = it
                    }
                }
            )
        }
    }
}

/**
 * Lays out the prompt and the action button column at the bottom of the screen, and reports the
 * prompt height through onHeightCalculated.
 */
@Composable
fun AvatarActionSection(
    modifier: Modifier,
    likes: Int,
    likeState: StateFlow<PostUiModel.LikeState>,
    onLike: () -> Unit,
    promptText: String,
    onCopy: (String) -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onShareToInstagram: () -> Unit,
    onHeightCalculated: (Dp) -> Unit
) {
    // The like state is collected here, so the buttons recompose whenever the flow emits.
    val state = likeState.collectAsState().value
    ConstraintLayout(
        modifier = modifier
    ) {
        // The refs tie the prompt's right edge to the button column.
        val (promptRef, buttonsRef) = createRefs()
        AvatarActionButtons(
            modifier = Modifier
                .constrainAs(buttonsRef) {
                    // The button column sits in the bottom-right corner.
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            likes = likes,
            likeState = state,
            onLike = onLike,
            onShare = onShare,
            onDownload = onDownload,
            onShareToInstagram = onShareToInstagram
        )
        PromptCopyUi(
            modifier = Modifier
                .constrainAs(promptRef) {
                    start.linkTo(parent.start)
                    // The prompt spans from the parent's start to the buttons' start, so long
                    // prompts wrap before reaching the buttons.
                    end.linkTo(buttonsRef.start)
                    bottom.linkTo(parent.bottom)
                }
                .padding(horizontal = 16.dp)
                .padding(end = 8.dp),
            prompt = promptText,
            onCopy = onCopy,
            onHeightCalculated = onHeightCalculated
        )
    }
}

/**
 * A vertical column of Instagram share, share and download buttons, with the like button last;
 * every tap is only forwarded to its callback.
 */
@Composable
private fun AvatarActionButtons(
    modifier: Modifier,
    likes: Int,
    likeState: PostUiModel.LikeState,
    onLike: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onShareToInstagram: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ActionButton(
            modifier = Modifier.padding(top = 16.dp),
            painter = painterResource(id = R.drawable.ic_instagram),
            description = stringResource(R.string.share_to_instagram),
            onClick = onShareToInstagram
        )
        ActionButton(
            modifier = Modifier.padding(top = 16.dp),
            painter = painterResource(id = R.drawable.ic_share),
            description = stringResource(R.string.picture_share),
            onClick = onShare
        )
        ActionButton(
            modifier = Modifier.padding(top = 16.dp),
            painter = painterResource(id = R.drawable.ic_download),
            description = stringResource(R.string.picture_download),
            onClick = onDownload
        )
        // Unlike the buttons above, it gets no top padding modifier.
        LikeButton(
            likes = likes,
            likeState = likeState,
            onClick = onLike
        )
    }
}
