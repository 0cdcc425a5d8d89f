/*
 * Shows one user's followers and followings as two tabs under a back-arrow header with that user's
 * name, with every value read from a FollowersViewModel. FollowersScreen collects the view model's
 * counts, name and insets as Compose state and passes its list, loading and end-of-pagination
 * StateFlows down unchanged to FollowersTabs. FollowersTabs puts one FollowersTab on each pager
 * page, and each tab collects its own flows. Each tab handles pull-to-refresh and page loading on
 * scroll, and renders rows through FollowerUi. Each row picks a follow or following button, or a
 * delete icon, from the person's own FollowState flow.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowState
import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowerUiModel
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Top-level screen that only wires the view model to the tabs. The follow, unfollow and remove
 * actions are built here, so the tabs never touch the view model directly.
 */
@Composable
fun FollowersScreen(
    viewModel: FollowersViewModel,
    isFollowersInitial: Boolean,
    onUserClicked: (follower: FollowerUiModel) -> Unit,
    onBackClicked: () -> Unit,
) {
    // The counts are read here as values because they appear in the tab titles, and a new count
    // recomposes the title row.
    val followersCount = viewModel.followersCount.collectAsState()

    val followingsCount = viewModel.followingsCount.collectAsState()

    val isCurrentUser = viewModel.isCurrentUserFlow.collectAsState()

    val userName = viewModel.username.collectAsState()

    // Only the top inset is applied, so the header starts below the status bar while the lists run
    // to the bottom edge.
    val insets by viewModel.insets.collectAsState()

    val context = LocalContext.current
    GenZArtTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = insets.top)
        ) {
            FollowersHeader(
                modifier = Modifier
                    .fillMaxWidth(),
                username = userName.value,
                onBackClicked = onBackClicked
            )

            // onRemoveFollower is non-null only while isCurrentUser is true, and that null is what
            // hides the delete icon on every row. A new isCurrentUser value recomposes this call
            // and turns the icon on or off.
            FollowersTabs(
                isFollowersInitial = isFollowersInitial,

                followersCount = followersCount.value,

                followingsCount = followingsCount.value,

                followers = viewModel.followersList,

                followings = viewModel.followingsList,

                isFollowersLoading = viewModel.isFollowersListLoading,

                isFollowingsLoading = viewModel.isFollowingsListLoading,

                followersPaginationEndReached = viewModel.followersPaginationEndReached,

                followingsPaginationEndReached = viewModel.followingsPaginationEndReached,

                onLoadNextFollowers = { viewModel.loadFollowers() },

                onLoadNextFollowings = { viewModel.loadFollowings() },

                onRefreshFollowers = { viewModel.refreshFollowers() },

                onRefreshFollowings = { viewModel.refreshFollowings() },

                onUserClicked = onUserClicked,

                onFollowClicked = FollowClickAction(viewModel, context),

                onUnfollowClicked = UnfollowClickAction(viewModel, context),

                onRemoveFollower = if (isCurrentUser.value) {
                    { viewModel.removeFollower(it) }
                } else null
            )
        }
    }
}

/**
 * Two-page tabbed container. Page 0 is followers and page 1 is followings, and that index order
 * must match both tabTitles and the when branches below.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun FollowersTabs(
    isFollowersInitial: Boolean,
    followersCount: Long,
    followingsCount: Long,
    followers: StateFlow<List<FollowerUiModel>>,
    followings: StateFlow<List<FollowerUiModel>>,
    isFollowersLoading: StateFlow<Boolean>,
    isFollowingsLoading: StateFlow<Boolean>,
    followersPaginationEndReached: StateFlow<Boolean>,
    followingsPaginationEndReached: StateFlow<Boolean>,
    onLoadNextFollowers: () -> Unit,
    onLoadNextFollowings: () -> Unit,
    onRefreshFollowers: () -> Unit,
    onRefreshFollowings: () -> Unit,
    onUserClicked: (FollowerUiModel) -> Unit,
    onFollowClicked: (FollowerUiModel) -> Unit,
    onUnfollowClicked: (FollowerUiModel) -> Unit,
    onRemoveFollower: ((FollowerUiModel) -> Unit)? = null
) {
    // isFollowersInitial = false opens on page 1, the followings list; true opens on page 0. The
    // pager state is remembered, so changing the flag after the first composition does not move
    // the pager.
    val pagerState = rememberPagerState(
        initialPage = if (!isFollowersInitial) 1 else 0
    )
    // Each title is a format string filled with its Long count. For example, a followersCount of
    // 12 is substituted into format_followers_count for tab 0.
    val tabTitles = listOf(
        stringResource(
            id = R.string.format_followers_count,
            followersCount
        ),
        stringResource(
            id = R.string.format_followings_count,
            followingsCount,
        )
    )

    // Scope tied to this composable, needed because scrollToPage suspends and a Tab onClick is a
    // plain callback.
    val tabCoroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier.fillMaxSize()) {
        // The indicator looks up the tab position for pagerState.currentPage. It is then inset
        // 20dp on each side and drawn as a 1dp white line, and divider = {} removes the default
        // separator.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            colorResource(R.color.tab_bg_gradient_start_color),
                            colorResource(R.color.tab_bg_gradient_end_color),
                        )
                    )
                ),
            containerColor = Color.Transparent,
            indicator = {
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(it[pagerState.currentPage])
                        .padding(horizontal = 20.dp),
                    height = 1.dp,
                    color = Color.White
                )
            },
            divider = {}
        ) {
            // The tab index is the pager page index, so clicking title 1 scrolls the pager to page
            // 1.
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        tabCoroutineScope.launch {
                            // scrollToPage jumps without animation. Because swiping is disabled
                            // below, these clicks are the only way to change pages.
                            pagerState.scrollToPage(index)
                        }
                    },
                    text = {
                        Text(text = title)
                    },
                    selectedContentColor = Color.White,
                    unselectedContentColor = colorResource(R.color.tab_unselected_content)
                )
            }
        }

        // userScrollEnabled = false keeps horizontal swipes from fighting the list's own gestures.
        // Page changes come only from the tabs.
        HorizontalPager(
            count = 2,
            state = pagerState,
            userScrollEnabled = false
        ) { tabPos ->

            when (tabPos) {
                // Only the followers page receives onDelete, so follower removal is never offered
                // on the followings page.
                0 -> {
                    FollowersTab(
                        modifier = Modifier.fillMaxSize(),
                        isLoading = isFollowersLoading,
                        isFollowers = true,
                        paginationEndReached = followersPaginationEndReached,
                        followers = followers,
                        onLoadNextPage = onLoadNextFollowers,
                        onRefresh = onRefreshFollowers,
                        onFollowClicked = onFollowClicked,
                        onUnfollowClicked = onUnfollowClicked,
                        onFollowerClicked = onUserClicked,
                        onDelete = onRemoveFollower
                    )
                }
                // The followings page reuses the same FollowersTab with isFollowers = false, which
                // only switches the empty-state text. No onDelete is passed, so its default null
                // hides the delete icon.
                1 -> {
                    FollowersTab(
                        modifier = Modifier.fillMaxSize(),
                        isLoading = isFollowingsLoading,
                        isFollowers = false,
                        paginationEndReached = followingsPaginationEndReached,
                        followers = followings,
                        onLoadNextPage = onLoadNextFollowings,
                        onRefresh = onRefreshFollowings,
                        onFollowClicked = onFollowClicked,
                        onUnfollowClicked = onUnfollowClicked,
                        onFollowerClicked = onUserClicked
                    )
                }
            }

        }
    }
}

/**
 * One paged, pull-to-refresh list. The loading flag serves as both the refresh indicator state and
 * the empty-state guard, and paginationEndReached controls whether a trailing loader item exists.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun FollowersTab(
    modifier: Modifier = Modifier,
    isLoading: StateFlow<Boolean>,
    isFollowers: Boolean,
    paginationEndReached: StateFlow<Boolean>,
    followers: StateFlow<List<FollowerUiModel>>,
    onLoadNextPage: () -> Unit,
    onRefresh: () -> Unit,
    onFollowClicked: (follower: FollowerUiModel) -> Unit,
    onUnfollowClicked: (follower: FollowerUiModel) -> Unit,
    onFollowerClicked: (follower: FollowerUiModel) -> Unit,
    onDelete: ((follower: FollowerUiModel) -> Unit)? = null,
) {
    // isLoading covers every load, not just pulls. A next-page load therefore also shows the top
    // refresh indicator, and it hides the empty text while the first page is loading.
    val isRefreshing = isLoading.collectAsState().value

    // The pull state only calls onRefresh. Refreshing ends when isLoading goes back to false, so
    // the view model must reset that flag or the spinner stays visible.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)

    val followersList = followers.collectAsState().value

    val isPaginationEndReached = paginationEndReached.collectAsState().value

    Scaffold {
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // The empty text appears only when nothing is loading and the list is empty. The
            // loader item lives only in the list branch, so an empty list requests no page here,
            // and the first page must come from a load or refresh started elsewhere.
            if (!isRefreshing && followersList.isEmpty()) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = stringResource(if (isFollowers) R.string.no_followers else R.string.no_followings),
                    style = AppTheme.typography.subTitle,
                    color = colorResource(R.color.subtitle),
                )
            } else {
                // The modifier parameter goes to the LazyColumn, not the Box. Rows are keyed by
                // id, so ids must be unique within a list, because LazyColumn throws on duplicate
                // keys. Keying also keeps each row's remembered alert state with the right person
                // when the list changes.
                LazyColumn(
                    modifier = modifier,
                    content = {
                        items(
                            items = followersList,
                            key = {
                                it.id
                            }
                        ) { follower ->

                            FollowerUi(
                                follower = follower,
                                onDelete = onDelete?.let { removeFollower ->
                                    {
                                        removeFollower(follower)
                                    }
                                },
                                onFollow = {
                                    onFollowClicked(follower)
                                },
                                onUnfollowClicked = {
                                    onUnfollowClicked(follower)
                                },
                                onFollowerClicked = {
                                    onFollowerClicked(follower)
                                }
                            )

                        }

                        // A trailing item requests the next page once it is composed
                        if (!isPaginationEndReached) {
                            item {
                                // The effect runs when this item enters composition, which happens
                                // when the user scrolls to the end or the list is too short to
                                // fill the screen. After new rows are added, the item moves to a
                                // new index and loads again only when it is reached again. Once
                                // paginationEndReached emits true, the item is no longer added.
                                LaunchedEffect(onLoadNextPage) {
                                    onLoadNextPage()
                                }
                            }
                        }
                    }
                )

                // This indicator is drawn after the list, so it sits above the rows. In the
                // empty-text branch it is not drawn at all.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * Header with a back arrow on the start edge and the username centred across the full width.
 */
@Composable
fun FollowersHeader(
    modifier: Modifier,
    username: String,
    onBackClicked: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // zIndex(2f) puts the arrow above the title in both drawing and touch order. A long
        // username that reaches the start edge therefore cannot cover the back button.
        Image(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .size(24.dp)
                .zIndex(2f)
                .clickable(onClick = onBackClicked),
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = null
        )

        Text(
            modifier = Modifier.align(Alignment.Center),
            style = AppTheme.typography.screenTitle.copy(fontWeight = FontWeight.SemiBold),
            text = username,
            color = colorResource(R.color.white)
        )
    }
}

/**
 * One row: avatar, name and a state-dependent action. A tap on the row's free area opens the
 * person, while the buttons and the delete icon have their own clickable handlers.
 */
@Composable
fun FollowerUi(
    modifier: Modifier = Modifier,
    follower: FollowerUiModel,
    onFollow: () -> Unit,
    onUnfollowClicked: () -> Unit,
    onFollowerClicked: () -> Unit,
    onDelete: (() -> Unit)? = null,
) {
    // Visibility of the remove-confirmation dialog for this row. It is remembered per row, so two
    // rows cannot share one dialog.
    val isDeleteAlertShown = remember {
        mutableStateOf(false)
    }

    // Each follower carries its own FollowState flow, so a follow or unfollow recomposes only that
    // row and not the whole list.
    val followState = follower.followState.collectAsState().value

    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = colorResource(R.color.button_gradient_end),
                ),
                onClick = onFollowerClicked
            )
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(48.dp)
                    .clip(CircleShape),
                follower.photoUrl
            )

            Text(
                modifier = Modifier
                    .padding(vertical = 14.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .weight(1f),
                text = follower.name,
                style = AppTheme.typography.subTitle,
                color = colorResource(R.color.subtitle),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // No button or delete icon appears for the signed-in user's own entry.
        if (!follower.isSelf) {
            // Following and Unfollowing are the in-progress states, each shown as a spinner on the
            // matching button. Any other state shows no button.
            when (followState) {
                is FollowState.Following, FollowState.Unfollowed -> {
                    FollowButton(
                        modifier = Modifier.padding(end = 16.dp),
                        followState = followState,
                        onClick = {
                            if (followState is FollowState.Unfollowed) {
                                // The tap is ignored while the state is Following, so repeated
                                // taps during a request start no second follow.
                                onFollow()
                            }
                        }
                    )
                }
                is FollowState.Followed, FollowState.Unfollowing -> {
                    FollowingButton(
                        modifier = Modifier.padding(end = 16.dp),
                        followState = followState,
                        onClick = {
                            if (followState is FollowState.Followed) {
                                // Likewise, unfollow runs only from Followed. Taps during
                                // Unfollowing do nothing.
                                onUnfollowClicked()
                            }
                        }
                    )
                }
                else -> {}
            }

            // it is the row's removal callback, already bound to this follower by FollowersTab, so
            // calling it needs no argument.
            onDelete?.let {
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .clickable(onClick = {
                            isDeleteAlertShown.value = true
                        }),
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null
                )

                // Confirming hides the dialog first and then calls removal, and cancelling only
                // hides it. The row goes away only if the list flow drops this follower.
                if (isDeleteAlertShown.value) {
                    AppAlert(
                        title = stringResource(id = R.string.alert_title_sure_delete_this_follower),
                        titleConfirmButton = stringResource(id = R.string.alert_button_remove),
                        titleDismissButton = stringResource(id = R.string.alert_button_cancel),
                        onConfirm = {
                            isDeleteAlertShown.value = false
                            it()
                        },
                        onDismiss = {
                            isDeleteAlertShown.value = false
                        },
                    )
                }

            }
        }

    }
}

/**
 * Outlined "following" pill used for Followed and Unfollowing. onClick comes from FollowerUi,
 * which acts only when the state is Followed.
 */
@Composable
fun FollowingButton(
    modifier: Modifier = Modifier,
    followState: FollowState,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 8.dp
    ),
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.input_hint_color).copy(alpha = 0.45f),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick)
            .padding(contentPadding)
            .height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart
    ) {
        // Setting the alpha to 0 instead of removing the text keeps the pill's size the same while
        // the spinner shows, so the row layout does not shift.
        Text(
            modifier = Modifier
                .alpha(if (followState is FollowState.Unfollowing) 0f else 1f)
                .padding(top = 2.dp),
            text = stringResource(id = R.string.button_text_following),
            color = colorResource(R.color.input_hint_color).copy(alpha = 0.45f),
            style = AppTheme.typography.buttonText,
            maxLines = 1,
        )

        // The spinner is centred over the hidden text, and it is the only sign that an unfollow is
        // in progress.
        if (followState is FollowState.Unfollowing) {

            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .then(Modifier.size(16.dp)),
                strokeWidth = 2.dp,
                color = colorResource(R.color.teal_700)
            )
        }
    }
}

/**
 * Filled "follow" pill used for Unfollowed and Following. It works like FollowingButton, but with
 * a filled background, centred content and a textStyle that can be overridden.
 */
@Composable
fun FollowButton(
    modifier: Modifier = Modifier,
    followState: FollowState,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 8.dp
    ),
    textStyle: TextStyle = AppTheme.typography.buttonText,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .background(
                color = colorResource(R.color.input_focused_border_color),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.button_secondary),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick)
            .padding(contentPadding)
            .height(IntrinsicSize.Max),
        contentAlignment = Alignment.Center
    ) {
        // The text is hidden but still measured during Following, which keeps the pill's width
        // while the spinner replaces it.
        Text(
            modifier = Modifier
                .alpha(if (followState is FollowState.Following) 0f else 1f)
                .padding(top = 2.dp),
            text = stringResource(id = R.string.button_text_follow),
            color = colorResource(R.color.button_secondary),
            style = textStyle,
            maxLines = 1,
        )

        if (followState is FollowState.Following) {

            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(16.dp),
                strokeWidth = 2.dp,
                color = colorResource(R.color.teal_700)
            )
        }
    }
}

/**
 * Loads a remote profile image into a circle of fixed aspect ratio. The caller sets its size.
 */
@Composable
fun UserAvatar(
    modifier: Modifier,
    imageUrl: String
) {
    // The same placeholder drawable is used while waiting and after a failed load, for example a
    // bad URL or an empty one. The loading slot shows a default-size spinner instead. The image is
    // both circle-cropped and clipped to a circle, so the bitmap and the layout bounds both come
    // out round.
    SubcomposeAsyncImage(
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape),
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .error(R.drawable.ic_profile_picture_placeholder)
            .crossfade(true)
            .placeholder(R.drawable.ic_profile_picture_placeholder)
            .transformations(CircleCropTransformation())
            .build(),
        contentDescription = null,
        loading = {
            CircularProgressIndicator()
        }
    )
}
