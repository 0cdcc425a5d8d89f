/*
 * Shows one post from PostDetailsViewModel with a back arrow laid over its top-start corner, then
 * a dialog or effect picked by the view model's ui state. Delete, show, like and share actions go
 * to the view model, while copy, download and back go to the caller's callbacks. Each dialog and
 * the post-deleted effect hand control back through clearState, so one state value triggers one
 * dialog or one navigation.
 */
package com.valsavo.genzart.ui.screens.main.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppLoadingDialog
import com.valsavo.genzart.base.components.PostDetailsItem
import com.valsavo.genzart.ui.screens.main.home.model.PostUiModel
import com.valsavo.genzart.ui.theme.GenZArtTheme

@Composable
fun PostDetailsScreen(
    viewModel: PostDetailsViewModel,
    onCopyPrompt: (String) -> Unit,
    onBackArrowPressed: () -> Unit,
    onDownloadPost: (PostUiModel) -> Unit,
) {
    val localDensity = LocalDensity.current
    val insets = viewModel.insets.observeAsState().value
    // The inset is converted to dp only once, because remember has no key and the state is never
    // written again; later inset updates do not move the layout. For example, a 48 px top inset at
    // density 2 gives 24.dp, and null insets give 0.dp.
    val topInset by remember { mutableStateOf(insets?.let { with(localDensity) { it.top.toDp() } } ?: 0.dp) }

    val context = LocalContext.current
    val post = viewModel.post
    val uiState by viewModel.uiState.collectAsState()

    GenZArtTheme {
        Box(contentAlignment = Alignment.TopStart) {
            // Share needs the composition's Context, so it is wrapped in a lambda, while the other
            // view model actions are passed as method references.
            PostDetailsItem(
                model = post,
                topInset = topInset,
                onDeleteClick = viewModel::removePost,
                onShowClick = viewModel::switchShow,
                onCopyClick = onCopyPrompt,
                onLikeClick = viewModel::switchLike,
                onShareClick = { viewModel.onSharePost(context, it) },
                onDownloadClick = onDownloadPost
            )

            // The arrow is drawn after the item and raised with zIndex 2 so it stays above it and
            // still gets clicks; the extra top padding keeps it clear of the inset area.
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .padding(top = topInset)
                    .size(24.dp)
                    .zIndex(2f)
                    .clickable(onClick = onBackArrowPressed),
                contentDescription = null
            )
        }

        // Dialogs are placed outside the Box but inside the theme, and any other state draws
        // nothing.
        when (uiState) {
            is PostDetailsUiState.Loading -> {
                AppLoadingDialog()
            }
            is PostDetailsUiState.Failure -> {
                // The Failure state carries a string resource id for the title; dismissing and
                // confirming both clear the state, which closes the alert.
                AppAlert(
                    title = stringResource(id = (uiState as PostDetailsUiState.Failure).messageId),
                    positiveText = stringResource(R.string.alert_button_ok),
                    dismissDialog = viewModel::clearState,
                    positiveClick = viewModel::clearState
                )
            }
            is PostDetailsUiState.Downloaded -> {
                // Closing works the same way as for Failure, clearing the state so the alert is
                // shown only once.
                AppAlert(
                    title = stringResource(R.string.alert_title_downloaded),
                    positiveText = stringResource(R.string.alert_button_ok),
                    dismissDialog = viewModel::clearState,
                    positiveClick = viewModel::clearState
                )
            }
            is PostDetailsUiState.PostDeleted -> {
                // Navigation runs once as an effect; the state is cleared first so it is not
                // repeated.
                LaunchedEffect(Unit) {
                    viewModel.clearState()
                    onBackArrowPressed()
                }
            }
            else -> {}
        }
    }
}
