/*
 * Renders another user's profile screen in Jetpack Compose: an avatar and username header,
 * follower and following counters, a follow or unfollow button, and a two-column paged album grid
 * that can be pulled to refresh. OtherProfileScreen collects the view model's insets, profile, UI
 * state, flag status and image pager. It passes some of these down as plain values and the follow
 * state and counters as StateFlows, which OtherProfileActionButtons collects itself. Click
 * handlers are built by action functions that take the view model and the context, while album
 * image clicks go straight back to the caller.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.ui.screens.main.home.ui.ReportPostButton
import com.valsavo.genzart.ui.screens.main.profile.followers.FollowButton
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowState
import com.valsavo.genzart.ui.screens.main.profile.profile.album.ImageWithLikesAmount
import com.valsavo.genzart.ui.screens.main.profile.profile.model.AlbumImageUiModel
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * One album grid cell: a rounded card that reports its item when any part of it is tapped. Clip
 * comes before background and clickable so the ripple stays inside the 12 dp corners. The 6 dp
 * padding is applied last, so it lies inside both the card and its click area.
 */
@Composable
fun OtherProfileAlbumItem(item: AlbumImageUiModel, onImageClicked: (AlbumImageUiModel) -> Unit) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                colorResource(R.color.album_item_background),
                shape = RoundedCornerShape(12.dp),
            )
            .clickable { onImageClicked(item) }
            .padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val url = item.url
        // Both values are StateFlows on the item and are collected here, so a change to the like
        // state or count redraws this cell without the pager loading again.
        val isLiked = item.liked.collectAsState().value
        val likesAmount = item.likesAmount.collectAsState().value
        ImageWithLikesAmount(
            imageUrl = url,
            amount = likesAmount,
            isLiked = isLiked,
        )
    }
}

/**
 * Pill-shaped text button used for both counters. The caller's modifier comes first, so the weight
 * set by OtherProfileActionButtons sizes the whole box. Background and clip use the same 16 dp
 * shape, and the clip keeps the click ripple inside the rounded corners.
 */
@Composable
fun OtherUserFollowersButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .background(
                colorResource(R.color.bg_profile_preview),
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 10.dp),
            color = colorResource(R.color.button_secondary),
            style = AppTheme.typography.basicSemiBold,
        )
    }
}

/**
 * Shows the paged album in a fixed two-column grid with pull-to-refresh. The refreshing flag comes
 * from the pager's refresh load state, so the indicator spins during a load from any source, not
 * only after a user pull.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OtherUserAlbum(
    modifier: Modifier = Modifier,
    imagesList: LazyPagingItems<AlbumImageUiModel>,
    onImageClicked: (AlbumImageUiModel) -> Unit,
    onRefresh: () -> Unit,
) {
    val refreshing = imagesList.loadState.refresh == LoadState.Loading
    // On a pull the caller's onRefresh runs first, then the paged items reload. Without the second
    // call the grid would keep showing its old pages.
    val pullRefreshState = rememberPullRefreshState(refreshing, {
        onRefresh()
        imagesList.refresh() // Trigger ProfileAlbum data refresh
    })
    Box(
        modifier
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
        ) {
            // Reading imagesList[index] also tells the pager which positions are in use, and that
            // drives loading of further pages. A null item is a position whose data has not
            // arrived yet, so its cell is left empty instead of failing.
            items(
                imagesList.itemCount,
            ) { index ->
                val item = imagesList[index]
                item?.let {
                    OtherProfileAlbumItem(item, onImageClicked)
                }
            }
        }
        // Declared after the grid so it draws on top of the images. It is centred at the top of
        // the box and shifted 32 dp upward.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier
                .align(Alignment.TopCenter)
                .offset(y = (-32).dp),
        )
    }
}

/**
 * Top-level screen for another user's profile. It wires the view model's flows to the header,
 * counters and album. Dialogs for loading and error states are drawn alongside the content, not in
 * place of it.
 */
@Composable
fun OtherProfileScreen(
    viewModel: OtherProfileViewModel,
    onBackArrowPressed: () -> Unit,
    onFollowersClicked: () -> Unit,
    onFollowingsClicked: () -> Unit,
    onImageClicked: (AlbumImageUiModel) -> Unit,
) {
    // The top inset becomes padding on the root box, so the back arrow and report button sit below
    // the system bar area.
    val windowInsets by viewModel.insets.collectAsState()
    val userProfileData by viewModel.profile.collectAsState() // Other profile data
    val state by viewModel.profileUiState.collectAsState() // View State
    val imagesList = viewModel.imagesPager.collectAsLazyPagingItems() // Profile Album
    // The report button is shown only while this flow reports false.
    val isFlagged by viewModel.isFlaggedByUser().collectAsState()
    val context = LocalContext.current

    GenZArtTheme {
        // Loading shows a dialog. Error shows an alert whose OK button calls clearState. Any other
        // state adds nothing. The profile content below is composed in every case.
        when (state) {
            is OtherProfileUiState.Loading -> {
                AppLoadingDialog()
            }

            is OtherProfileUiState.Error -> {
                AppAlert(
                    title = (state as OtherProfileUiState.Error).message,
                    titleConfirmButton = stringResource(R.string.alert_button_ok),
                    onConfirm = { viewModel.clearState() },
                )
            }

            else -> {}
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = windowInsets.top)
        ) {
            if (!isFlagged)
                ReportPostButton(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 16.dp),
                    onClick = FlagProfileAction(viewModel, context)
                )

            // zIndex(2f) draws the arrow above the full-size Column declared after it in the same
            // Box. Without it the Column would cover the arrow and could take its clicks.
            Image(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null, // Decorative image
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .size(24.dp)
                    .zIndex(2f)
                    .clickable(onClick = BackArrowAction(viewModel, context, onBackArrowPressed)),
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header, counters and album are composed only once profile data is non-null.
                // Until then the screen shows just the back arrow, the report button and any
                // dialog.
                userProfileData?.let { userData ->
                    OtherProfilePreview(
                        modifier = Modifier.padding(top = 16.dp),
                        profile = userData,
                    )
                    // The StateFlows themselves are passed here, not their current values, and
                    // OtherProfileActionButtons collects them.
                    OtherProfileActionButtons(
                        modifier = Modifier.padding(top = 10.dp),
                        followState = viewModel.followState,
                        followersCount = viewModel.followersCount,
                        followingsCount = viewModel.followingsCount,
                        onFollowersClicked = FollowersClickAction(viewModel, context, onFollowersClicked),
                        onFollowingsClicked = FollowingsClickAction(viewModel, context, onFollowingsClicked),
                        onFollowClicked = FollowAction(viewModel, context),
                        onUnfollowClicked = UnfollowAction(viewModel, context),
                    )

                    // The refresh action is built from the view model and runs before the album
                    // reloads its own pages.
                    OtherUserAlbum(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxSize(),
                        imagesList = imagesList,
                        onImageClicked = onImageClicked,
                        onRefresh = RefreshProfileAction(viewModel),
                    )
                }
            }
        }
    }
}

/**
 * Lays out two equal-width counter buttons and a follow-state button in a row, with 16 dp outer
 * margins and 8 dp gaps. The counts are formatted through string resources, for example a
 * followers count of 12 filled into the followers format string.
 */
@Composable
fun OtherProfileActionButtons(
    modifier: Modifier = Modifier,
    followState: StateFlow<FollowState>,
    followersCount: StateFlow<Long>,
    followingsCount: StateFlow<Long>,
    onFollowersClicked: () -> Unit,
    onFollowingsClicked: () -> Unit,
    onFollowClicked: () -> Unit,
    onUnfollowClicked: () -> Unit,
) {
    val followInfo by followState.collectAsState()
    val followersInfo = followersCount.collectAsState().value
    val followingsInfo = followingsCount.collectAsState().value
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(16.dp))
        OtherUserFollowersButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.format_followers_count, followersInfo),
            onClick = onFollowersClicked,
        )
        Spacer(modifier = Modifier.width(8.dp))
        OtherUserFollowersButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.format_followings_count, followingsInfo),
            onClick = onFollowingsClicked,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Followed and Unfollowing select UnfollowButton, which shows a spinner while in
        // Unfollowing. Unfollowed and Following select FollowButton, which receives the state
        // positionally along with padding, text style and the follow callback. Both buttons get
        // the same 14 by 10 dp padding so they line up.
        when (followInfo) {
            FollowState.Followed,
            FollowState.Unfollowing,
            -> {
                UnfollowButton(
                    modifier = Modifier,
                    contentPadding = PaddingValues(horizontal = 14.dp, vertical = 10.dp),
                    followState = followInfo,
                    onClick = onUnfollowClicked,
                )
            }

            FollowState.Unfollowed,
            FollowState.Following,
            -> {
                FollowButton(
                    Modifier,
                    followInfo,
                    PaddingValues(horizontal = 14.dp, vertical = 10.dp),
                    AppTheme.typography.basicSemiBold,
                    onFollowClicked,
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Shows the avatar and username centred in a column. Coil loads photoUrl, shows the placeholder
 * drawable while loading and on error, crossfades the result and crops it to a circle. The 72 dp
 * box is also clipped to a circle, so the placeholder appears round too.
 */
@Composable
fun OtherProfilePreview(
    modifier: Modifier,
    profile: Profile,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(profile.photoUrl)
                .error(R.drawable.ic_profile_picture_placeholder) // Set an error image
                .crossfade(true) // Enable crossfade animation
                .placeholder(R.drawable.ic_profile_picture_placeholder) // Display a placeholder while loading
                .transformations(CircleCropTransformation())
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )

        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = profile.username,
            color = colorResource(R.color.subtitle),
            style = AppTheme.typography.subTitle,
        )
    }
}

/**
 * Outlined pill button for unfollowing. Its rounded transparent background, clip and 1 dp border
 * all use the same 16 dp shape, and the click area covers the whole pill including its padding.
 */
@Composable
fun UnfollowButton(
    modifier: Modifier = Modifier,
    followState: FollowState,
    contentPadding: PaddingValues = PaddingValues(12.dp, 8.dp),
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .background(Color.Transparent, shape = RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .border(
                1.dp,
                colorResource(R.color.button_secondary),
                RoundedCornerShape(16.dp),
            )
            .clickable(onClick = onClick)
            .height(IntrinsicSize.Min)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.button_text_unfollow),
            modifier = Modifier
                .padding(top = 2.dp)
                .alpha(if (followState == FollowState.Unfollowing) 0f else 1f),
            color = colorResource(R.color.button_secondary),
            style = AppTheme.typography.basicSemiBold,
            maxLines = 1,
        )
        // The 16 dp spinner is centred over the hidden label only while the state is Unfollowing.
        // In the Followed state just the label is drawn.
        if (followState == FollowState.Unfollowing) {
            CircularProgressIndicator(
                strokeWidth = 2.dp,
                modifier = Modifier
                    .align(Alignment.Center)
                    .then(
                        Modifier
                            .size(16.dp),
                    ),
                color = colorResource(R.color.teal_700),
            )
        }
    }
}
