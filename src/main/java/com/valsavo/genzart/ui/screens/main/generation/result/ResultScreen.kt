/*
 * Renders a generation result once a post is available. It reads the post, window insets, UI state
 * and image URLs from the view model, then layers a blurred backdrop, the picture, an action row
 * and a close button inside a box padded by the system insets. Until the post is non-null, only a
 * loading dialog is shown. Alerts for download, permission and upscale outcomes are drawn from the
 * UI state over either branch, and dismissing one calls the view model to clear that state. Most
 * actions go to the caller's lambdas, with the rendered post captured where the callback takes
 * one.
 */
package com.valsavo.genzart.ui.screens.main.generation.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.generation.result.model.ResultUiState
import com.valsavo.genzart.ui.screens.main.generation.result.ui.ResultBlurredImage
import com.valsavo.genzart.ui.screens.main.generation.result.ui.ResultPicture
import com.valsavo.genzart.ui.screens.main.generation.result.ui.ResultActionSection
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun ResultScreen(
  viewModel: ResultViewModel,
  onCrossClicked: () -> Unit,
  onDownloadPost: () -> Unit,
  onModify: (PostUiModel) -> Unit,
  onUpscale: (PostUiModel) -> Unit,
  onShop: (PostUiModel) -> Unit,
  onRegenerate: () -> Unit
) {
  // The post is observed with no initial value, so it starts as null and the first frames take the
  // loading-dialog branch.
  val post by viewModel.post.observeAsState()
  // The empty paddings let the first frame lay out before the insets flow emits; later values
  // recompose with the real paddings.
  val insets by viewModel.insets.collectAsState(initial = WindowInsetsService.Paddings.empty)
  val context = LocalContext.current
  // It defaults to None, which ShowAlerts maps to no alert at all.
  val uiState by viewModel.uiState.observeAsState(ResultUiState.None)
  val imageUrl by viewModel.imageUrl.observeAsState("")
  // This is null until a high-resolution image exists; it goes to both the picture and the action
  // section so each can react to it.
  val highResImageUrl by viewModel.highResImageUrl.collectAsState(null)
  GenZArtTheme {
    // A loading dialog is shown until the post is available
    post?.let { post ->
      Box(
        Modifier
          .padding(bottom = insets.bottom)
          .fillMaxSize(),
        contentAlignment = Alignment.TopStart
      ) {
        // It is drawn first so that it sits beneath the column in the Box's stacking order.
        ResultBlurredImage(imageUrl = imageUrl)
        Column(
          Modifier
            .padding(top = insets.top)
            .fillMaxSize(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          ResultPicture(
            imageUrl = imageUrl,
            highResImageUrl = highResImageUrl
          )
          // These lambdas capture the post from the non-null branch, so callbacks receive the same
          // post that is on screen; sharing goes to the view model with the current context
          // instead of a caller lambda.
          ResultActionSection(
            onRegenerate = onRegenerate,
            highResImageUrl = highResImageUrl,
            onUpscale = { onUpscale(post) },
            onDownloadPost = onDownloadPost,
            onSharePost = { viewModel.onSharePost(context) },
            onModify = { onModify(post) },
            onShop = { onShop(post) }
          )
        }
        // It is placed last so it draws over the picture, and it takes the top inset itself
        // because the Box pads only the bottom.
        CloseButton(
          paddingTop = insets.top,
          onClick = onCrossClicked
        )
      }
    } ?: AppLoadingDialog()
    // This sits outside the post check, so an alert can appear while the loading dialog is also
    // showing.
    ShowAlerts(
      state = uiState,
      onDismiss = viewModel::onClearState,
      onRetry = onDownloadPost
    )
  }
}

@Composable
private fun BoxScope.CloseButton(
  paddingTop: Dp,
  onClick: () -> Unit
) {
  Image(
    painter = painterResource(R.drawable.ic_cross),
    contentDescription = null,
    modifier = Modifier
      .padding(top = 8.dp + paddingTop, end = 8.dp)
      .align(Alignment.TopEnd)
      .size(36.dp)
      .clickable { onClick() }
  )
}

@Composable
private fun ShowAlerts(
  state: ResultUiState,
  onDismiss: () -> Unit,
  onRetry: () -> Unit
) {
  // Only Failure.Other offers a retry, which calls the download callback again; the other alerts
  // only clear the state. None and any unlisted state show nothing.
  when (state) {
    is ResultUiState.Downloading -> {
      AppLoadingDialog()
    }

    is ResultUiState.Downloaded -> {
      AppAlert(
        title = stringResource(R.string.alert_title_downloaded),
        acceptButtonText = stringResource(R.string.alert_button_ok),
        onAccept = onDismiss,
        onDismiss = onDismiss
      )
    }

    is ResultUiState.Failure.Permissions -> {
      AppAlert(
        title = stringResource(R.string.alert_title_failure_storage_permission),
        acceptButtonText = stringResource(R.string.alert_button_ok),
        onAccept = onDismiss,
        onDismiss = onDismiss
      )
    }

    is ResultUiState.Failure.Upscale -> {
      AppAlert(
        title = stringResource(R.string.alert_title_failure_upscale),
        acceptButtonText = stringResource(R.string.alert_button_ok),
        onAccept = onDismiss,
        onDismiss = onDismiss
      )
    }

    is ResultUiState.Failure.Other -> {
      AppAlert(
        title = stringResource(R.string.alert_title_failure_downloaded),
        acceptButtonText = stringResource(R.string.alert_button_retry),
        cancelButtonText = stringResource(R.string.alert_button_cancel),
        onAccept = onRetry,
        onDismiss = onDismiss
      )
    }

    else -> Unit
  }
}
