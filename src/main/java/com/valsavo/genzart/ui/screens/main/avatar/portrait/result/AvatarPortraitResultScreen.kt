/*
 * Shows the result of an avatar portrait generation: the first generated image, clipped and scaled
 * to width, over a blurred copy of the same image, with report, close, download and share
 * controls. The screen collects the avatar, the UI state and the window insets from the view model
 * as Compose state, so each new value from any of them recomposes the screen. The UI state chooses
 * a loading dialog or an alert, which is composed ahead of the main layout. Each button first logs
 * a named click event through the view model and then hands off either to a caller callback
 * (close, download) or to the view model (share).
 */
package com.valsavo.genzart.ui.screens.main.avatar.portrait.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.ui.screens.main.avatar.story.result.AvatarResultActions
import com.valsavo.genzart.ui.screens.main.generation.image.result.ReportPostResultButton
import com.valsavo.genzart.ui.screens.main.generation.image.result.ui.ResultBlurredImage

@Composable
fun AvatarResultScreen(
    viewModel: AvatarPortraitResultViewModel,
    onDownloadPost: () -> Unit,
    onCrossClicked: () -> Unit
) {
    val avatar = viewModel.avatar.collectAsState().value
    // A null avatar and a missing list both become an empty list, so the code below never needs
    // null checks; only the first entry is ever displayed.
    val avatarsList = avatar?.avatarsList.orEmpty()
    val audioUrl = avatar?.connectedAudioUrl
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState().value
    val insets = viewModel.insets.collectAsState().value

    // Loading, successful download and the two failure kinds each get their own dialog. Every
    // other state adds nothing and leaves only the main layout.
    when (uiState) {
        AvatarPortraitResultUiState.Loading -> {
            AppLoadingDialog()
        }

        AvatarPortraitResultUiState.SuccessfulDownload -> {
            // Both confirm and dismiss clear the state, so the alert stays visible until the user
            // closes it either way.
            AppAlert(
                title = stringResource(R.string.alert_title_downloaded),
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = { viewModel.onClearState() },
                onDismiss = { viewModel.onClearState() }
            )
        }

        AvatarPortraitResultUiState.Failure.Permissions -> {
            AppAlert(
                title = stringResource(R.string.alert_title_failure_storage_permission),
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = { viewModel.onClearState() },
                onDismiss = { viewModel.onClearState() }
            )
        }

        is AvatarPortraitResultUiState.Failure.Other -> {
            // The title is the failure's own message rather than a string resource.
            AppAlert(
                title = uiState.message,
                titleConfirmButton = stringResource(R.string.alert_button_ok),
                onConfirm = { viewModel.onClearState() },
                onDismiss = { viewModel.onClearState() }
            )
        }

        else -> {}
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // When the list is empty, the blurred background and the portrait below both receive an
        // empty string instead of a URL.
        ResultBlurredImage(avatarsList.firstOrNull().orEmpty())
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = insets.top + 8.dp, end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ReportPostResultButton(
                    modifier = Modifier,
                    onFlag = viewModel::flagPost
                )
                Image(
                    painter = painterResource(R.drawable.ic_cross),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clickable {
                            // The click event is logged before the caller's callback runs, so it
                            // is still recorded if the callback leaves the screen.
                            viewModel.sendButtonClickEvent(
                                buttonName = "Avatar_Portrait_Generation_Result_Close_Button",
                                params = null,
                                context = context
                            )
                            onCrossClicked()
                        }
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 34.dp, vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ResultAvatar(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    avatarsList.firstOrNull().orEmpty()
                )
            }

            // Download and share actions appear only once at least one image URL exists, so there
            // is always something to act on.
            if (avatarsList.isNotEmpty()) {
                AvatarResultActions(
                    modifier = Modifier.fillMaxWidth(),
                    bottomPadding = insets.bottom + 8.dp,
                    onDownloadAvatar = {
                        viewModel.sendButtonClickEvent(
                            buttonName = "Avatar_Portrait_Generation_Result_Download_Button",
                            params = null,
                            context = context
                        )
                        onDownloadPost()
                    },
                    onShareAvatar = {
                        viewModel.sendButtonClickEvent(
                            buttonName = "Avatar_Portrait_Generation_Result_Share_Button",
                            params = null,
                            context = context
                        )
                        viewModel.onShareAvatar(context)
                    },
                    onShareInstagram = {
                        viewModel.sendButtonClickEvent(
                            buttonName = "Avatar_Portrait_Generation_Result_Share_To_Instagram_Button",
                            params = null,
                            context = context
                        )
                        viewModel.onShareAvatarInstagram(context)
                    },
                )
            }
        }
    }
}

@Composable
private fun ResultAvatar(modifier: Modifier, url: String) {
    val context = LocalContext.current
    // Loads the URL asynchronously through Coil. FillWidth scales the image to the available width
    // and keeps its aspect ratio, and the 16dp rounded clip is applied to that scaled image.
    AsyncImage(
        modifier = modifier.clip(RoundedCornerShape(16.dp)),
        model = ImageRequest.Builder(context)
            .data(url)
            .build(),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
    )
}
