/*
 * Shows the user's liked images as a paged two-column grid with pull-to-refresh, an empty-state
 * placeholder, and dialogs driven by view-model state. LikesScreen collects the view model's UI
 * state and paging flow. It picks the grid or the placeholder from the item count and the mediator
 * load state, then draws an alert or loading dialog on top. LikedGrid places one LikedImageItem
 * per loaded item, and each card stacks the image and its like count above an action panel.
 * Tapping a card sends the image id up, while tapping the heart passes the whole model to the view
 * model's removeLike.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.liked

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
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

import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.base.extensions.formatByAgo
import com.valsavo.genzart.ui.screens.main.profile.profile.album.ImageWithLikesAmount
import com.valsavo.genzart.ui.screens.main.profile.profile.model.LikedImageUiModel
import com.valsavo.genzart.ui.theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LikedGrid(
    imagesList: LazyPagingItems<LikedImageUiModel>,
    onLikeClicked: (LikedImageUiModel) -> Unit,
    onImageClicked: (String) -> Unit,
    onRefresh: () -> Unit,
) {
    // Only the remote mediator's refresh drives the spinner. If there is no mediator, mediator is
    // null, the check is false, and the indicator never reports refreshing.
    val refreshing = imagesList.loadState.mediator?.refresh is LoadState.Loading
    // On pull, the caller's callback runs first and then the paging items are refreshed. The
    // spinner stays up for as long as the mediator refresh is Loading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh =
            {
                onRefresh()
                imagesList.refresh()
            },
    )
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState),
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
        ) {
            // Items are read by index. Reading imagesList[it] also tells the pager which position
            // is in view, so further pages load as the user scrolls. A null slot that is not yet
            // loaded renders nothing, so that cell stays empty.
            items(imagesList.itemCount) {
                imagesList[it]?.let { image ->
                    LikedImageItem(
                        likedImageUiModel = image,
                        onLikeClicked = onLikeClicked,
                        onImageClicked = onImageClicked,
                    )
                }
            }
        }

        // The indicator is composed after the grid inside the Box so it draws on top, pinned to
        // the top centre.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun LikedImageActionPanel(
    likedImageUiModel: LikedImageUiModel,
    onLikeClicked: (LikedImageUiModel) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This empty 24dp spacer matches the 24dp heart icon, so with SpaceBetween the date sits
        // centred between them. If publishDate is null, only the spacer and the icon remain, at
        // opposite ends.
        Spacer(Modifier.size(24.dp))
        likedImageUiModel.publishDate?.let { date ->
            Text(
                text = formatByAgo(date),
                modifier = Modifier.padding(top = 3.dp),
                color = colorResource(id = R.color.input_hint_color),
                style = AppTheme.typography.caption2Text,
            )
        }
        // The icon is always the selected heart because every item here is already liked. Tapping
        // it sends the full model rather than just the id.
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

@Composable
fun LikedImageItem(
    likedImageUiModel: LikedImageUiModel,
    onLikeClicked: (LikedImageUiModel) -> Unit,
    onImageClicked: (String) -> Unit
) {
    // Clip comes before background and clickable, so the fill and the ripple stay inside the 12dp
    // rounded corners. Padding comes after clickable, so the 6dp inset is still part of the
    // tappable area.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colorResource(id = R.color.album_item_background),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable {
                onImageClicked(likedImageUiModel.id)
            }
            .padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isLiked is fixed to true for the same reason the heart icon is always selected.
        ImageWithLikesAmount(
            imageUrl = likedImageUiModel.url,
            amount = likedImageUiModel.likesAmount,
            isLiked = true
        )
        Spacer(modifier = Modifier.height(4.dp))
        LikedImageActionPanel(
            likedImageUiModel = likedImageUiModel,
            onLikeClicked = onLikeClicked,
        )
    }
}

@Composable
fun LikesScreen(viewModel: LikesViewModel, onImageClicked: (String) -> Unit, onRefresh: () -> Unit) {
    val state = viewModel.uiState.collectAsState().value
    val imagesList = viewModel.imagesPager.collectAsLazyPagingItems()
    // Whenever items exist the grid is shown, whatever the load state. The placeholder needs an
    // empty list, a finished mediator refresh and an append that reports end of pagination. During
    // the first load, or with no mediator, neither is composed and only the dialogs can appear.
    if (imagesList.itemCount > 0) {
        LikedGrid(
            imagesList = imagesList,
            onLikeClicked = viewModel::removeLike,
            onImageClicked = onImageClicked,
            onRefresh = onRefresh,
        )
    } else if (imagesList.itemCount == 0
        && imagesList.loadState.mediator?.refresh is LoadState.NotLoading
        && imagesList.loadState.mediator?.append?.endOfPaginationReached == true
    ) {
        NoLiked()
    }
    // Dialogs are composed after the content so they overlay the grid or the placeholder. Both
    // dismissing and confirming the alert call clearState.
    when (state) {
        is LikesScreenUiState.None -> {}
        is LikesScreenUiState.Failure -> {
            AppAlert(
                title = state.message,
                titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                onDismiss = viewModel::clearState,
                onConfirm = viewModel::clearState,
            )
        }
        is LikesScreenUiState.Loading -> {
            AppLoadingDialog()
        }
    }
}

/**
 * Fills the available space and centres a 96dp image above the no-arts caption.
 */
@Composable
fun NoLiked(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.image_no_like),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.no_arts),
            color = colorResource(id = R.color.lapis_blue),
            style = AppTheme.typography.basicText,
        )
    }
}
