/*
 * Shows one generated picture with its prompt and offers copy, download and share actions, all
 * driven by LiveData read from ResultViewModel. ResultScreen observes the post, window insets, UI
 * state and image URL, and shows a loading dialog until a post arrives. Once there is a post, it
 * lays the picture under a bottom panel. Top and bottom insets are turned from pixels into dp and
 * kept in remembered state so the content clears the system bars. Alerts for the download state
 * are drawn last, on top of everything; dismissing one calls onClearState.
 */
package com.valsavo.genzart.ui.screens.main.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppLoadingDialog
import com.valsavo.genzart.base.components.GenButton
import com.valsavo.genzart.base.components.PromptCopyUi
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.screens.main.result.model.ResultUiState
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.braralix.genzart.R

@Composable
fun ResultScreen(
    viewModel: ResultViewModel,
    onCopyClicked: (String) -> Unit,
    onCrossClicked: () -> Unit,
    onDownloadPost: () -> Unit,
) {
    // A null post selects the loading dialog branch below; the layout is only built once the view
    // model has emitted a post.
    val post = viewModel.post.observeAsState().value
    // There is no initial value here, so this is null until the view model emits insets; the
    // padding below falls back to 0 dp in that case.
    val windowInsets: Insets? by viewModel.insets.observeAsState()
    val density = LocalDensity.current
    val context = LocalContext.current

    // The remembered value is computed only on the first composition. For example, a top inset of
    // 96 px at density 2.0 gives 48 dp.
    var paddingTopDp: Dp by remember {
        mutableStateOf(windowInsets?.let { density.toDp(it.top) } ?: 0.dp)
    }

    var paddingBottomDp: Dp by remember {
        mutableStateOf(windowInsets?.let { density.toDp(it.bottom) } ?: 0.dp)
    }

    // None is the starting value and reaches the empty else branch in ShowAlerts, so no alert
    // shows until the state changes.
    val uiState = viewModel.uiState.observeAsState(ResultUiState.None).value
    // This is an empty string until the view model emits a URL, and it is passed to Coil
    // unchanged.
    val imageUrl: String = viewModel.imageUrl.observeAsState("").value

    // Keyed on the insets, so it runs again on each new emission. Without it, the remembered
    // padding would keep the value from the first composition.
    LaunchedEffect(windowInsets) {
        paddingTopDp = windowInsets?.let { density.toDp(it.top) } ?: 0.dp
        paddingBottomDp = windowInsets?.let { density.toDp(it.bottom) } ?: 0.dp
    }

    GenZArtTheme {
        if (post != null) {
            Box(
                modifier = Modifier
                    .padding(top = paddingTopDp, bottom = paddingBottomDp)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Drawn first in the Box, so the bottom-aligned Column below is painted over the
                // picture wherever the two overlap.
                ResultPicture(
                    pictureUrl = imageUrl,
                    onCrossClicked = onCrossClicked,
                )
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    PromptCopyUi(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp),
                        prompt = post.prompt,
                        onCopyClicked = onCopyClicked,
                    )
                    // The page background colour gives the buttons an opaque strip, so the picture
                    // does not show through behind them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.page_background))
                            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both buttons have weight 1f, so they split the row width equally, with 8
                        // dp of padding on each side of the gap between them.
                        GenButton(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .weight(1f),
                            text = stringResource(id = R.string.download),
                            onClick = onDownloadPost,
                        )

                        GenButton(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .weight(1f),
                            text = stringResource(id = R.string.share),
                            onClick = { viewModel.onSharePost(context) },
                        )
                    }
                }
            }
        } else {
            AppLoadingDialog()
        }
        // Placed outside the if/else, so alerts can appear even while the post is still loading.
        ShowAlerts(uiState = uiState, onDismiss = viewModel::onClearState, onRetry = onDownloadPost)
    }
}

@Composable
private fun ShowAlerts(
    uiState: ResultUiState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    // The Downloaded and Permissions alerts wire both buttons to dismiss. Failure.Other routes its
    // primary button to the screen's download callback, and this code does not clear the state at
    // that point.
    when (uiState) {
        is ResultUiState.Downloaded -> AppAlert(
            title = stringResource(R.string.alert_title_downloaded),
            primaryButtonText = stringResource(R.string.alert_button_ok),
            onPrimaryButtonClick = onDismiss,
            onSecondaryButtonClick = onDismiss
        )

        is ResultUiState.Downloading -> AppLoadingDialog()

        is ResultUiState.Failure.Permissions -> { // storage permission
            AppAlert(
                title = stringResource(R.string.alert_title_failure_storage_permission),
                primaryButtonText = stringResource(R.string.alert_button_ok),
                onPrimaryButtonClick = onDismiss,
                onSecondaryButtonClick = onDismiss
            )
        }

        is ResultUiState.Failure.Other -> {
            AppAlert(
                title = stringResource(R.string.alert_title_failure_downloaded),
                primaryButtonText = stringResource(R.string.alert_button_retry),
                secondaryButtonText = stringResource(R.string.alert_button_cancel),
                onPrimaryButtonClick = onRetry,
                onSecondaryButtonClick = onDismiss
            )
        }

        else -> {
        }
    }
}

/**
 * Aligns its children to TopEnd and draws the cross after the image, so the cross sits on top of
 * the image's top-right corner. The 8 dp padding on the Box plus the 8 dp on the image insets the
 * picture by 16 dp, and ContentScale.Fit shows the whole image without cropping.
 */
@Composable
fun ResultPicture(
    pictureUrl: String,
    onCrossClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.padding(8.dp),
        contentAlignment = Alignment.TopEnd,
    ) {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest
                .Builder(context)
                .data(pictureUrl)
                .build(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .clip(RoundedCornerShape(16.dp)),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        Image(
            modifier = Modifier
                .size(36.dp)
                .clickable(onClick = onCrossClicked),
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = null,
        )
    }
}
