/*
 * Shows the user's liked images in a paged two-column grid with pull-to-refresh, an unlike icon on
 * each item, and a placeholder when the list is empty. LikesScreen collects two streams from
 * LikesViewModel. uiState chooses between nothing, a loading dialog and an error alert.
 * imagesPager feeds LazyPagingItems into LikedGrid. Taps flow back up: tapping an image passes its
 * id to onImageClicked, and tapping the heart passes the whole model to viewModel.removeLike.
 * Pulling down calls refresh on the paging items, and the spinner follows the remote mediator's
 * refresh state.
 */
package com.valsavo.genzart.ui.screens.main.profile.liked

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppLoadingDialog
import com.valsavo.genzart.base.extensions.formatByAgo
import com.valsavo.genzart.ui.screens.main.profile.album.ImageWithLikesAmount
import com.valsavo.genzart.ui.screens.main.profile.model.LikedImageUiModel
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

@Composable
fun LikesScreen(viewModel: LikesViewModel, onImageClicked: (String) -> Unit) {
    // Reading value inside composition subscribes to the flow, so each new state recomposes the
    // screen and swaps the overlay shown by the when block below.
    val state = viewModel.uiState.collectAsState().value
    val lazyGridItems = viewModel.imagesPager.collectAsLazyPagingItems()
    Scaffold {
        if (lazyGridItems.itemCount > 0) {
            LikedGrid(
                imagesList = lazyGridItems,
                onLikeClicked = { viewModel.removeLike(it) },
                onImageClicked = onImageClicked
            )
        } else if (lazyGridItems.itemCount == 0) {
            // The placeholder appears only after the mediator reports a finished refresh with
            // endOfPaginationReached set to true. While it is loading or has failed, or when there
            // is no mediator (null), an empty list shows nothing.
            if (lazyGridItems.loadState.mediator?.refresh == LoadState.NotLoading(true)) {
                NoLiked(modifier = Modifier.padding(it))
            }
        }
        // The dialogs are drawn on top of whichever list branch rendered above. Both the alert's
        // confirm and its dismiss call clearState.
        when (state) {
            is LikesScreenUiState.None -> Unit
            is LikesScreenUiState.Failure -> AppAlert(
                text = state.message,
                confirmButtonText = stringResource(R.string.alert_button_ok),
                onConfirm = viewModel::clearState,
                onDismissRequest = viewModel::clearState
            )
            is LikesScreenUiState.Loading -> AppLoadingDialog()
        }
    }
}

@Composable
fun NoLiked(modifier: Modifier = Modifier) {
    // Fills the available space and centres a 96dp image above a text, separated by a 16dp gap.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.image_no_like),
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
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LikedGrid(
    imagesList: LazyPagingItems<LikedImageUiModel>,
    onLikeClicked: (LikedImageUiModel) -> Unit,
    onImageClicked: (String) -> Unit
) {
    // The spinner tracks only the mediator's refresh, so append loads don't show it. A null
    // mediator gives false.
    val isRefreshing = imagesList.loadState.mediator?.refresh == LoadState.Loading
    // onRefresh asks the paging items to reload from the start, which updates isRefreshing through
    // loadState on the next recomposition.
    val state = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { imagesList.refresh() })
    Box(modifier = Modifier.pullRefresh(state = state)) {
        // Two fixed columns with 11dp gaps in both directions, inset 16dp from each side.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
        ) {
            // Indexing the paging items returns the item and also records access to that index,
            // which lets paging load further pages as the user scrolls near the end. A slot that
            // is still a placeholder yields null, and its cell is left empty.
            items(imagesList.itemCount) { index ->
                imagesList[index]?.let {
                    LikedImageItem(
                        likedImageUiModel = it,
                        onLikeClicked = onLikeClicked,
                        onImageClicked = onImageClicked
                    )
                }
            }
        }
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun LikedImageItem(
    likedImageUiModel: LikedImageUiModel,
    onLikeClicked: (LikedImageUiModel) -> Unit,
    onImageClicked: (String) -> Unit,
) {
    // clip comes before clickable so the ripple stays inside the 12dp corners. padding comes last,
    // so the 6dp margin lies inside the clickable area and tapping it still opens the image.
    val modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .background(
            color = colorResource(id = R.color.album_item_background),
            shape = RoundedCornerShape(12.dp)
        )
        .clickable { onImageClicked(likedImageUiModel.id) }
        .padding(6.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ImageWithLikesAmount(
            imageUrl = likedImageUiModel.url,
            amountOfLikes = likedImageUiModel.likesAmount
        )
        Spacer(modifier = Modifier.height(4.dp))
        LikedImageActionPanel(
            likedImageUiModel = likedImageUiModel,
            onLikeClicked = onLikeClicked
        )
    }
}


@Composable
fun LikedImageActionPanel(
    likedImageUiModel: LikedImageUiModel,
    onLikeClicked: (LikedImageUiModel) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 24dp spacer mirrors the 24dp icon on the right, so SpaceBetween centres the date
        // text. When publishDate is null, only the spacer and the icon remain, pushed to opposite
        // ends.
        Spacer(Modifier.size(24.dp))
        likedImageUiModel.publishDate?.let {
            Text(
                text = it.formatByAgo(),
                modifier = Modifier.padding(top = 3.dp),
                color = colorResource(R.color.input_hint_color),
                style = AppTheme.typography.caption2Text
            )
        }
        // The icon always uses the selected heart drawable. Its own clickable handles taps on it,
        // so tapping the heart calls onLikeClicked with the whole model instead of opening the
        // image through the card's clickable.
        Icon(
            painter = painterResource(id = R.drawable.ic_like_selected),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { onLikeClicked(likedImageUiModel) },
            tint = Color.White
        )
    }
}
