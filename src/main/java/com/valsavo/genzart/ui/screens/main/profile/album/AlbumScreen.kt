/*
 * Shows a user's album as a paged two-column grid of images, with pull-to-refresh, an empty-state
 * view, and like, visibility and delete controls on each image. AlbumScreen collects the view
 * model's UI state and its image pager. Each grid cell passes its AlbumImageUiModel down through
 * AlbumImageItem to ImageWithLikesAmount, LikesAmount and AlbumImageActionPanel, and user actions
 * hand that same model back to view model callbacks. The loading and failure dialogs are drawn on
 * top of whichever grid or empty view is showing. A delete first opens a confirmation dialog owned
 * by the cell, and the callback fires only after the user confirms.
 */
package com.valsavo.genzart.ui.screens.main.profile.album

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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.AppLoadingDialog
import com.valsavo.genzart.base.extensions.formatByAgo
import com.valsavo.genzart.ui.screens.main.profile.model.AlbumImageUiModel
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R
import kotlinx.coroutines.Dispatchers

@Composable
fun AlbumScreen(viewModel: AlbumViewModel, onImageClicked: (String) -> Unit) {
    // Reading .value here makes the screen recompose whenever the view model emits a new state.
    val screenState = viewModel.uiState.collectAsState().value
    // itemCount and loadState on the returned object change as pages arrive, and both branches
    // below depend on them.
    val listItems = viewModel.imagesPager.collectAsLazyPagingItems()
    Scaffold { padding ->
        if (listItems.itemCount > 0) {
            // The grid is drawn as soon as at least one item is loaded. A refresh that is still
            // running does not hide items that are already shown.
            AlbumGrid(
                modifier = Modifier.padding(padding), imagesList = listItems,
                onDeleteClicked = viewModel::onDeleteClicked,
                onEyeClicked = viewModel::onEyeClicked,
                onLikeClicked = viewModel::onLikeClicked,
                onImageClicked = onImageClicked
            )
        } else if (listItems.itemCount == 0 && listItems.loadState.mediator?.refresh == LoadState.NotLoading(true)) {
            // The empty view appears only when the count is 0 and the mediator's refresh equals
            // NotLoading with endOfPaginationReached true. If mediator is null, or the refresh is
            // still Loading or has failed, neither branch draws and the body stays blank.
            NoArts()
        }
        // Dialogs are drawn after the content, so they overlay it. Both alert callbacks go to the
        // view model, and every other state adds nothing.
        when (screenState) {
            is AlbumScreenUiState.Loading -> AppLoadingDialog()
            is AlbumScreenUiState.Failure -> AppAlert(
                message = screenState.message,
                confirmButtonTitle = stringResource(R.string.alert_button_ok),
                onConfirmClicked = viewModel::onAlertConfirmed,
                onDismissRequest = viewModel::onAlertDismissed
            )
            else -> {}
        }
    }
}

@Composable
fun NoArts() {
    // Both columns fill the whole box, so they overlap. One centres the empty message, and the
    // other pins the artwork to the bottom edge.
    Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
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

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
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

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlbumGrid(
    modifier: Modifier = Modifier,
    imagesList: LazyPagingItems<AlbumImageUiModel>,
    onDeleteClicked: (AlbumImageUiModel) -> Unit,
    onEyeClicked: (AlbumImageUiModel) -> Unit,
    onLikeClicked: (AlbumImageUiModel) -> Unit,
    onImageClicked: (String) -> Unit
) {
    // The value is false when there is no mediator, so the indicator never spins in that case. A
    // pull still calls refresh.
    val isRefreshing = imagesList.loadState.mediator?.refresh == LoadState.Loading
    // onRefresh calls refresh() on the paging items, which reloads from the first page. The
    // indicator then follows the mediator's refresh state through isRefreshing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { imagesList.refresh() }
    )

    Box(
        modifier = modifier.pullRefresh(pullRefreshState)
    ) {
        // The grid has a fixed two columns, with 11dp gaps both ways inside 16dp horizontal
        // padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            // Indexing the paging items can return null for a slot that is not loaded yet, and
            // such a cell draws nothing. Indexing also lets paging know how far the user has
            // scrolled, which drives loading of later pages.
            items(imagesList.itemCount) { index ->
                imagesList[index]?.let { item ->
                    AlbumImageItem(item, onDeleteClicked, onEyeClicked, onLikeClicked, onImageClicked)
                }
            }
        }
        // The indicator is declared after the grid, so it draws above it at the top centre of the
        // same box.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun AlbumImageItem(
    albumImageUiModel: AlbumImageUiModel,
    onDeleteClicked: (AlbumImageUiModel) -> Unit,
    onEyeClicked: (AlbumImageUiModel) -> Unit,
    onLikeClicked: (AlbumImageUiModel) -> Unit,
    onImageClicked: (String) -> Unit
) {
    // clip comes before clickable so the press ripple stays inside the rounded corners. Tapping
    // anywhere on the card that no inner clickable handles reports only the model's id.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colorResource(id = R.color.album_item_background),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { onImageClicked(albumImageUiModel.id) }
            .padding(6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The model is passed as well as its url and count, so the like badge can hand the whole
        // item to onLikeClicked.
        ImageWithLikesAmount(
            albumImageUiModel.url,
            albumImageUiModel.likesAmount,
            onLikeClicked,
            albumImageUiModel
        )
        // The 4dp spacer separates the square image from the action row below it.
        Spacer(modifier = Modifier.height(4.dp))
        AlbumImageActionPanel(
            albumImageUiModel,
            onEyeClicked,
            onDeleteClicked
        )
    }
}

@Composable
fun ImageWithLikesAmount(
    imageUrl: String,
    amount: Int,
    onLikeClicked: ((AlbumImageUiModel) -> Unit)? = null,
    albumImageUiModel: AlbumImageUiModel? = null
) {
    // aspectRatio(1f) makes the image area square, matching the cell width. The badge is aligned
    // to its bottom centre.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Coil loads the url on Dispatchers.IO with a crossfade and shows a 35dp spinner until the
        // image is ready. Crop fills the square without letterboxing.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .dispatcher(Dispatchers.IO)
                .crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(6.dp)),
            loading = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(35.dp),
                        color = colorResource(id = R.color.primary)
                    )
                }
            },
            contentScale = ContentScale.Crop
        )
        // The badge comes after the image in the Box, so it sits on top of the picture.
        LikesAmount(amount, onLikeClicked, albumImageUiModel)
    }
}

/**
 * Both parameters default to null, so the badge can also be used for display only. A tap does
 * nothing unless both the model and the callback are present.
 */
@Composable
fun LikesAmount(
    amount: Int,
    onLikeClicked: ((AlbumImageUiModel) -> Unit)? = null,
    albumImageUiModel: AlbumImageUiModel? = null
) {
    Row(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colorResource(id = R.color.like_amount_background),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { if (albumImageUiModel != null) onLikeClicked?.invoke(albumImageUiModel) }
            .padding(start = 5.dp, end = 7.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint is grey only when a model is given and liked is false. For example, liked =
        // true, or no model at all, both give button_secondary.
        Icon(
            painter = painterResource(id = R.drawable.ic_like_selected),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = colorResource(
                if (albumImageUiModel?.liked == false)
                    R.color.subtitle
                else R.color.button_secondary
            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The text shows the amount parameter, not anything read from the model, so the caller
        // decides which count appears.
        Text(
            text = amount.toString(),
            modifier = Modifier.padding(top = 2.dp),
            color = colorResource(R.color.subtitle),
            style = AppTheme.typography.caption2Text
        )
    }
}

@Composable
fun AlbumImageActionPanel(
    albumImageUiModel: AlbumImageUiModel,
    onEyeClicked: (AlbumImageUiModel) -> Unit,
    onDeleteClicked: (AlbumImageUiModel) -> Unit
) {
    // The dialog flag is local to this cell and held with remember, not rememberSaveable, so an
    // open dialog is lost if the cell leaves composition.
    val showAlertDialog = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // visible is collected without an initial value, so it is a state flow on the model.
        // Toggling it redraws the eye icon without reloading the page.
        val isVisible = albumImageUiModel.visible.collectAsState()
        Image(
            painter = painterResource(
                id =
                if (isVisible.value)
                    R.drawable.ic_visible
                else R.drawable.ic_unvisible
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { onEyeClicked(albumImageUiModel) }
        )

        // The age text appears only when publishDate is set. With SpaceBetween, the two icons
        // still sit at the far ends of the row either way.
        if (albumImageUiModel.publishDate != null)
            Text(
                text = formatByAgo(albumImageUiModel.publishDate),
                modifier = Modifier.padding(top = 3.dp),
                color = colorResource(R.color.input_hint_color),
                style = AppTheme.typography.caption2Text
            )
        // remember keyed on the flag object keeps the same click lambda across recompositions. The
        // tap only opens the dialog and never deletes directly.
        Image(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = remember(showAlertDialog) {
                    {
                        showAlertDialog.value = true
                    }
                })
        )
    }
    // On confirm the dialog closes first and then the delete callback runs. Dismissing only closes
    // the dialog and leaves the item untouched.
    if (showAlertDialog.value) {
        AppAlert(
            message = stringResource(id = R.string.alert_title_sure_delete_post),
            confirmButtonTitle = stringResource(R.string.alert_button_remove),
            dismissButtonTitle = stringResource(R.string.alert_button_cancel),
            onConfirmClicked = {
                showAlertDialog.value = false
                onDeleteClicked(albumImageUiModel)
            },
            onDismissRequest = remember(showAlertDialog) { { showAlertDialog.value = false } }
        )
    }
}
