/*
 * Shows a user's album as a two-column, pull-to-refresh grid of paged images, or an empty-state
 * picture when paging finishes with no items. AlbumScreen reads paged items and a UI state from
 * AlbumViewModel and passes each user action to it through callbacks that flow down AlbumGrid,
 * AlbumImageItem and AlbumImageActionPanel. Each item reads its visibility, like count and liked
 * flag from its own StateFlows, so a change in the view model updates that one card without
 * reloading the page. Deletion needs a confirmation alert first, while a Failure or Loading UI
 * state puts an alert or loading dialog above whichever content is shown.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.album

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.base.extensions.formatByAgo
import com.valsavo.genzart.ui.screens.main.profile.profile.model.AlbumImageUiModel
import com.valsavo.genzart.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers

/**
 * The grid fills the Box, and the pull indicator is drawn after it so it sits on top at the top
 * center.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlbumGrid(
    modifier: Modifier = Modifier,
    imagesList: LazyPagingItems<AlbumImageUiModel>,
    onRefresh: () -> Unit,
    onDeleteClicked: (AlbumImageUiModel) -> Unit,
    onEyeClicked: (AlbumImageUiModel) -> Unit,
    onLikeClicked: (AlbumImageUiModel) -> Unit,
    onImageClicked: (AlbumImageUiModel) -> Unit,
) {
    // Only the source refresh state drives the spinner, so loading further pages while scrolling
    // never shows the pull indicator.
    val isRefreshing = imagesList.loadState.source.refresh == LoadState.Loading
    Log.i("AlbumGrid", "isRefreshing: ${imagesList.loadState.refresh} ${imagesList.loadState.append} ${imagesList.loadState.source.refresh} ${imagesList.loadState.mediator?.refresh}")
    // A pull first runs the caller's onRefresh and then invalidates the paging data, which sets
    // source refresh to Loading and shows the indicator until the new first page arrives.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        onRefresh()
        imagesList.refresh()
    })

    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            // Reading imagesList[index] lets paging fetch more pages near the end; a null
            // placeholder draws nothing, leaving its cell empty.
            items(imagesList.itemCount) { index ->
                imagesList[index]?.let {
                    AlbumImageItem(it, onDeleteClicked, onEyeClicked, onLikeClicked, onImageClicked)
                }
            }
        }

        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Row with the visibility toggle at the left, the publish age in the middle and the delete button
 * at the right.
 */
@Composable
fun AlbumImageActionPanel(
    albumImageUiModel: AlbumImageUiModel,
    onEyeClicked: (AlbumImageUiModel) -> Unit,
    onDeleteClicked: (AlbumImageUiModel) -> Unit,
) {
    // Kept per item, so opening the delete alert on one card leaves the others unaffected.
    var alertState by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxWidth()) {
        // visible is a StateFlow, so toggling it in the view model swaps the icon here at once.
        val visible = albumImageUiModel.visible.collectAsState().value
        Image(
            painter = painterResource(if (visible) R.drawable.ic_visible else R.drawable.ic_unvisible),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(24.dp)
                .clickable { onEyeClicked(albumImageUiModel) }
        )
        // Items with no publishDate show no age text, leaving only the two icons.
        albumImageUiModel.publishDate?.let {
            Text(
                text = formatByAgo(it),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 3.dp),
                color = colorResource(R.color.input_hint_color),
                style = AppTheme.typography.caption2Text
            )
        }
        // Tapping delete only opens the alert; the delete callback runs only after confirming.
        Image(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp)
                .clickable { alertState = true }
        )
    }

    // Confirm closes the alert before calling onDeleteClicked, and dismiss just closes it, so the
    // item stays.
    if (alertState) {
        AppAlert(
            title = stringResource(id = R.string.alert_title_sure_delete_post),
            titleConfirmButton = stringResource(id = R.string.alert_button_remove),
            titleDismissButton = stringResource(id = R.string.alert_button_cancel),
            onConfirm = {
                alertState = false
                onDeleteClicked(albumImageUiModel)
            },
            onDismiss = { alertState = false },
        )
    }
}

/**
 * Rounded card with the square image and like badge above the action panel; a tap on any part the
 * inner controls do not handle opens the image.
 */
@Composable
fun AlbumImageItem(
    albumImageUiModel: AlbumImageUiModel,
    onDeleteClicked: (AlbumImageUiModel) -> Unit,
    onEyeClicked: (AlbumImageUiModel) -> Unit,
    onLikeClicked: (AlbumImageUiModel) -> Unit,
    onImageClicked: (AlbumImageUiModel) -> Unit,
) {
    // Both values are collected from StateFlows on the model, so a like updates the count and the
    // heart tint without a paging refresh.
    val likesAmount = albumImageUiModel.likesAmount.collectAsState().value
    val liked = albumImageUiModel.liked.collectAsState().value
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colorResource(R.color.album_item_background),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable {
                onImageClicked(albumImageUiModel)
            }
            .padding(start = 6.dp, end = 6.dp, top = 6.dp, bottom = 6.dp)
    ) {
        // The trailing lambda is the like callback, bound to this item's model.
        ImageWithLikesAmount(
            albumImageUiModel.url, likesAmount, liked
        )
        {
            onLikeClicked(albumImageUiModel)
        }
        Spacer(Modifier.height(4.dp))
        AlbumImageActionPanel(albumImageUiModel, onEyeClicked, onDeleteClicked)
    }
}

/**
 * Connects the view model's pager and UI state to the grid and turns grid callbacks into view
 * model calls that take the current Context.
 */
@Composable
fun AlbumScreen(viewModel: AlbumViewModel, onImageClicked: (AlbumImageUiModel) -> Unit, onRefresh: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    val imagesList = viewModel.imagesPager.collectAsLazyPagingItems()

    val context = LocalContext.current
    // The empty state needs all three conditions: no items, a finished source refresh, and no more
    // pages. During the first load refresh is Loading, so the grid shows with no items instead of
    // the empty picture flashing.
    if (imagesList.itemCount == 0 && imagesList.loadState.source.refresh is LoadState.NotLoading && imagesList.loadState.append.endOfPaginationReached) {
        NoArts()
    } else {
        AlbumGrid(
            imagesList = imagesList,
            onRefresh = onRefresh,
            onDeleteClicked = {
                viewModel.deleteImage(context, it)
            },
            onEyeClicked = {
                viewModel.changeItemVisibility(context, it)
            },
            onLikeClicked = {
                viewModel.likeImage(context, it)
            },
            onImageClicked = onImageClicked,
        )
    }

    // Both buttons call clearState, which must move the state off Failure or the alert stays on
    // screen.
    if (uiState is AlbumScreenUiState.Failure) {
        AppAlert(
            title = (uiState as AlbumScreenUiState.Failure).message,
            titleConfirmButton = stringResource(R.string.alert_button_ok),
            onConfirm = { viewModel.clearState() },
            onDismiss = { viewModel.clearState() }
        )
    } else if (uiState is AlbumScreenUiState.Loading) {
        // Drawn over the grid or the empty state, which stay composed beneath it.
        AppLoadingDialog()
    }
}

/**
 * Square box, as wide as its parent, with the image cropped to fill it and the like badge overlaid
 * at the bottom center.
 */
@Composable
fun ImageWithLikesAmount(
    imageUrl: String,
    amount: Int,
    isLiked: Boolean = false,
    onLikeClicked: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The request is rebuilt on every recomposition; Coil loads the URL on the IO dispatcher
        // and fades the result in.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .dispatcher(Dispatchers.IO)
            .crossfade(true)
            .build()
        // A progress spinner fills the slot until the image loads.
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(6.dp)),
            loading = {
                CircularProgressIndicator()
            },
            contentScale = ContentScale.Crop,
        )
        // Placed after the image so it draws on top, aligned by the Box's BottomCenter.
        LikesAmount(amount, isLiked, onLikeClicked)
    }
}

/**
 * Pill-shaped badge; the clip before clickable keeps the touch ripple inside the rounded shape.
 */
@Composable
fun LikesAmount(amount: Int, isLiked: Boolean = false, onClick: () -> Unit = {}) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(bottom = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colorResource(R.color.like_amount_background),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onClick)
            .padding(start = 5.dp, end = 7.dp)
    ) {
        // The same icon is used in both states; only its tint shows whether the item is liked.
        Icon(
            painter = painterResource(id = R.drawable.ic_like_selected),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = colorResource(id = if (isLiked) R.color.button_secondary else R.color.subtitle)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The count text color does not change with isLiked.
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = amount.toString(),
            color = colorResource(id = R.color.subtitle),
            style = AppTheme.typography.caption2Text
        )
    }
}

/**
 * Two full-size columns stacked in one Box: the first centers the message, the second pins the
 * create image to the bottom.
 */
@Composable
fun NoArts() {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
        ) {
            Image(
                painter = painterResource(id = R.drawable.image_no_art),
                contentDescription = null,
                modifier = Modifier.size(96.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.no_arts),
                color = colorResource(id = R.color.lapis_blue),
                style = AppTheme.typography.basicText
            )
        }

        // Fills the same area as the first column, so Arrangement.Bottom puts its image at the
        // screen's bottom edge.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
        ) {
            Image(
                painter = painterResource(id = R.drawable.image_create_magic),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 9.dp)
                    .width(261.dp)
                    .height(107.dp)
            )
        }
    }
}
