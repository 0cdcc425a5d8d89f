/*
 * Builds the profile tab in Jetpack Compose. ProfileScreen collects several flows from
 * ProfileViewModel (window insets, UI state, current profile, follower and following counts, the
 * username-suggestion flag) and draws a loading dialog or error alert over a column of header,
 * profile card and a two-page tab pager. The card switches between a signed-in preview and a
 * create-account prompt, depending on whether the profile has a non-blank email. The pager hosts
 * the album and likes screens, each with its own view model, and both are given the profile view
 * model's follower refresh as their refresh callback. Every navigation action is a callback passed
 * in from outside; none is handled here.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.braralix.genzart.R
import com.valsavo.genzart.base.components.AppAlert
import com.valsavo.genzart.base.components.loading.AppLoadingDialog
import com.valsavo.genzart.model.profile.Profile
import com.valsavo.genzart.service.WindowInsetsService
import com.valsavo.genzart.ui.screens.main.profile.profile.album.AlbumScreen
import com.valsavo.genzart.ui.screens.main.profile.profile.album.AlbumViewModel
import com.valsavo.genzart.ui.screens.main.profile.profile.liked.LikesScreen
import com.valsavo.genzart.ui.screens.main.profile.profile.liked.LikesViewModel
import com.valsavo.genzart.ui.screens.main.profile.profile.model.AlbumImageUiModel
import com.valsavo.genzart.ui.screens.main.profile.username.dialog.ChangeUsernameDialogUi
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme
import kotlinx.coroutines.launch

/**
 * The RowScope receiver is needed for weight(1f), which gives this column all width left between
 * the placeholder picture and the coin column, so both lines of text centre within that remaining
 * space.
 */
@Composable
fun RowScope.AccountSuggestionText() {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.create_account),
            color = colorResource(id = R.color.button_secondary),
            style = AppTheme.typography.buttonText
        )
        Text(
            text = stringResource(id = R.string.create_account_description),
            color = colorResource(id = R.color.button_secondary),
            style = AppTheme.typography.caption2Text
        )
    }
}

/**
 * Shows a coin icon above the count, which is formatted through the pattern_coins string resource
 * with count as its single format argument.
 */
@Composable
private fun CoinsUi(count: Int) {
    Column(
        modifier = Modifier.padding(vertical = 13.dp, horizontal = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_coin),
            contentDescription = stringResource(id = R.string.picture_coin),
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop
        )
        Text(
            text = stringResource(id = R.string.pattern_coins, count),
            modifier = Modifier.padding(top = 2.dp),
            color = colorResource(id = R.color.coin),
            style = AppTheme.typography.caption2Text
        )
    }
}

/**
 * Must be called inside a Row because AccountSuggestionText needs RowScope; the coin column always
 * shows 0 here, whatever the profile holds.
 */
@Composable
fun RowScope.CreateAccountSuggestion() {
    ProfilePicturePlaceholder()
    AccountSuggestionText()
    CoinsUi(0)
}

@Preview(showBackground = true, backgroundColor = 0x383838, device = "id:pixel_6")
@Composable
fun PreviewProfileScreen() {
}

@Composable
fun ProfileCard(
    profile: Profile?,
    onCreateAccountClicked: () -> Unit,
    onInviteFriends: () -> Unit,
    followersCount: Long,
    followingsCount: Long,
    onChangeUsernameClicked: () -> Unit,
    onFollowersClicked: () -> Unit,
    onFollowingsClicked: () -> Unit
) {
    // A null profile, a null email and a blank email all give false, so for example an email of "
    // " still shows the create-account suggestion.
    val profileLinkedWithEmail = !profile?.email.isNullOrBlank()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.bg_profile_preview))
            .clickable {
                // A tap on the card is routed by the same flag as the content: linked profiles
                // invite friends, all others go to account creation. The inner clickable texts in
                // ProfilePreview take their own taps before this handler.
                if (profileLinkedWithEmail)
                    onInviteFriends()
                else
                    onCreateAccountClicked()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (profileLinkedWithEmail)
            // The !! cannot throw here, because profileLinkedWithEmail is only true when profile
            // is non-null.
            ProfilePreview(
                profileModel = profile!!,
                followersCount = followersCount,
                followingsCount = followingsCount,
                onChangeUsernameClicked = onChangeUsernameClicked,
                onFollowersClicked = onFollowersClicked,
                onFollowingsClicked = onFollowingsClicked
            )
        else
            CreateAccountSuggestion()
    }
}

@Composable
fun ProfileHeaderWithSettingsAndSubscription(
    onSettingsClicked: () -> Unit,
    onPremiumClicked: () -> Unit,
    isSubscribed: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The crown is dropped once subscribed; the title stays centred because Box aligns each
        // child on its own.
        if (!isSubscribed)
            Image(
                painter = painterResource(id = R.drawable.ic_crown_outlined),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp)
                    .size(24.dp)
                    .clickable(onClick = onPremiumClicked))
        Text(
            text = stringResource(id = R.string.profile),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = AppTheme.typography.screenTitle
        )
        // Settings is shown in both subscription states, pinned to the trailing edge.
        Image(
            painter = painterResource(id = R.drawable.ic_settings),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
                .size(24.dp)
                .clickable(onClick = onSettingsClicked))
    }
}

@Composable
fun ProfilePicturePlaceholder() {
    // No size modifier is set, so the drawable's own intrinsic size decides the picture size.
    Image(
        painter = painterResource(id = R.drawable.ic_profile_picture_placeholder),
        contentDescription = null,
        modifier = Modifier
            .padding(10.dp)
            .clip(CircleShape)
    )
}

@Composable
fun ProfilePreview(
    profileModel: Profile,
    followersCount: Long,
    followingsCount: Long,
    onChangeUsernameClicked: () -> Unit,
    onFollowersClicked: () -> Unit,
    onFollowingsClicked: () -> Unit
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The context is read here because ImageRequest.Builder needs it to build the request.
            val context = LocalContext.current
            // The same placeholder drawable is used while loading and on error, so a missing or
            // failing photoUrl looks like the anonymous picture; the bitmap is circle-cropped and
            // the view clipped to a circle as well.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(profileModel.photoUrl)
                    .error(R.drawable.ic_profile_picture_placeholder)
                    .crossfade(true)
                    .placeholder(R.drawable.ic_profile_picture_placeholder)
                    .transformations(CircleCropTransformation())
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .size(48.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // weight(1f) takes the free width, pushing CoinsUi to the trailing edge.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = profileModel.username,
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(id = R.color.subtitle),
                    style = AppTheme.typography.subTitle
                )

                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = stringResource(id = R.string.change_username),
                    modifier = Modifier.clickable(onClick = onChangeUsernameClicked),
                    color = colorResource(id = R.color.button_secondary),
                    style = AppTheme.typography.buttonSecondaryText
                )
            }
            // Unlike CreateAccountSuggestion, the real coin balance from the profile is shown.
            CoinsUi(profileModel.coins)
        }
        // Three fixed 16dp spacers and two weight(1f) texts share the row, so on a 360dp-wide row
        // each count gets (360 - 48) / 2 = 156dp, centred in it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.format_followers_count, followersCount),
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .weight(1f)
                    .clickable(onClick = onFollowersClicked),
                color = colorResource(R.color.button_secondary),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.inputText
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.format_followings_count, followingsCount),
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .weight(1f)
                    .clickable(onClick = onFollowingsClicked),
                color = colorResource(R.color.button_secondary),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.inputText
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

@Composable
fun ProfileScreen(
    profileViewModel: ProfileViewModel,
    albumViewModel: AlbumViewModel,
    likesViewModel: LikesViewModel,
    onSettingsClicked: () -> Unit,
    onOpenPostDetails: (postId: String) -> Unit,
    onOpenAvatarDetails: (avatarId: String) -> Unit,
    onCreateAccountClicked: () -> Unit,
    onInviteFriends: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onChangeUsernameClicked: () -> Unit,
    onFollowersClicked: (profileId: String) -> Unit,
    onFollowingsClicked: (profileId: String) -> Unit
) {
    // Insets are given an empty Paddings as initial value; the other flows are collected without
    // one, which collectAsState only accepts for StateFlow.
    val windowInsets by profileViewModel.insets.collectAsState(WindowInsetsService.Paddings.empty)
    val profileUiState by profileViewModel.profileUiState.collectAsState()
    val profile by profileViewModel.currentProfile.collectAsState()
    val followersCount by profileViewModel.followersCount.collectAsState()
    val followingsCount by profileViewModel.followingsCount.collectAsState()
    val showChangeUsernameSuggestionDialog by profileViewModel.showChangeUsernameSuggestionDialog.collectAsState()

    GenZArtTheme {
        // The username dialog is checked on its own, so it can show at the same time as the
        // loading dialog or the error alert.
        if (showChangeUsernameSuggestionDialog)
            ChangeUsernameDialogUi(onChangeUsernameClicked, profileViewModel::dismissUsernameSuggestionDialog)
        // Loading and Error only add an overlay; the content column below is composed in every
        // state, and any other state adds nothing.
        when (profileUiState) {
            is ProfileUiState.Loading -> AppLoadingDialog()
            is ProfileUiState.Error -> AppAlert(
                title = (profileUiState as ProfileUiState.Error).message,
                titleConfirmButton = stringResource(id = R.string.alert_button_ok),
                onConfirm = profileViewModel::clearState,
                onDismiss = profileViewModel::clearState
            )
            else -> {}
        }
        // Padding comes before background in the chain, so the page colour starts below the top
        // inset instead of filling it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = windowInsets.top)
                .background(colorResource(id = R.color.page_background))
        ) {
            ProfileHeaderWithSettingsAndSubscription(
                onSettingsClicked = onSettingsClicked,
                onPremiumClicked = onSubscribeClicked,
                isSubscribed = profile?.hasSubscription() ?: false
            )
            ProfileCard(
                profile = profile,
                onCreateAccountClicked = onCreateAccountClicked,
                onInviteFriends = onInviteFriends,
                followersCount = followersCount,
                followingsCount = followingsCount,
                onChangeUsernameClicked = onChangeUsernameClicked,
                onFollowersClicked = { profile?.let { onFollowersClicked(it.id) } },
                onFollowingsClicked = { profile?.let { onFollowingsClicked(it.id) } }
            )
            // Both tabs get the profile view model's follower and following refresh as their
            // refresh callback.
            ScreenTabs(
                albumViewModel = albumViewModel,
                likesViewModel = likesViewModel,
                onRefresh = profileViewModel::refreshFollowingsAndFollowers,
                onOpenPostDetails = onOpenPostDetails,
                onOpenAvatarDetails = onOpenAvatarDetails
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScreenTabs(
    albumViewModel: AlbumViewModel,
    likesViewModel: LikesViewModel,
    onRefresh: () -> Unit,
    onOpenPostDetails: (postId: String) -> Unit,
    onOpenAvatarDetails: (avatarId: String) -> Unit
) {
    // The order of these titles must match the page indices in the pager below: 0 is the album, 1
    // is the likes.
    val tabTitles = listOf(
        stringResource(R.string.album),
        stringResource(R.string.likes)
    )
    // The page count is fixed at 2 and has to stay in step with tabTitles and the when branches;
    // otherwise tabPositions[currentPage] or an empty page would result.
    val pagerState = rememberPagerState(initialPage = 0) { 2 }
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.background(
                Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.tab_bg_gradient_start_color),
                        colorResource(id = R.color.tab_bg_gradient_end_color)
                    )
                )
            ),
            containerColor = Color.Transparent,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .padding(horizontal = 20.dp),
                    height = 1.dp,
                    color = Color.White
                )
            },
            divider = {},
            tabs = {
                tabTitles.forEachIndexed { tabIndex, tabTitle ->
                    Tab(
                        selected = pagerState.currentPage == tabIndex,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(tabIndex) } },
                        text = { Text(text = tabTitle) },
                        selectedContentColor = Color.White,
                        unselectedContentColor = colorResource(id = R.color.tab_unselected_content)
                    )
                }
            }
        )

        Spacer(Modifier.height(16.dp))

        // userScrollEnabled false means swiping never changes pages; beyondViewportPageCount 1
        // keeps the other of the two pages composed off screen while one is visible.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
            userScrollEnabled = false
        ) {
            // Page indices outside 0 and 1 draw nothing; with a page count of 2 they do not occur.
            when (it) {
                0 -> AlbumScreen(
                    viewModel = albumViewModel,
                    onImageClicked = { element ->
                        if (element is AlbumImageUiModel.Avatar) onOpenAvatarDetails(element.id) else onOpenPostDetails(element.id)
                    },
                    onRefresh = onRefresh
                )
                // Liked items are passed straight to post details; the callback takes the id
                // LikesScreen supplies.
                1 -> LikesScreen(
                    viewModel = likesViewModel,
                    onImageClicked = onOpenPostDetails,
                    onRefresh = onRefresh
                )
            }
        }
    }
}

@Composable
fun SubscribeCard(onSubscribeClicked: () -> Unit) {
    // The whole rounded row is one click target that calls onSubscribeClicked, with the crown and
    // label centred in it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.bg_profile_preview))
            .clickable(onClick = onSubscribeClicked),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_crown_outlined),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 12.dp))
        // copy keeps the buttonText style and overrides only its font size, setting it to 14sp.
        Text(
            text = stringResource(id = R.string.get_premium_subscription),
            modifier = Modifier.padding(start = 10.dp),
            color = colorResource(id = R.color.button_secondary),
            style = AppTheme.typography.buttonText.copy(fontSize = 14.sp)
        )
    }
}
