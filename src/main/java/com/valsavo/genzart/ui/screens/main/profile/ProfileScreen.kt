/*
 * Builds the profile page: a header with a centered title and a settings icon, above a two-tab row
 * that switches between the album list and the likes list. ProfileScreen reads window insets from
 * ProfileViewModel to pad the page top. It passes the album and likes view models and the
 * image-click callback down to ScreenTabs. ScreenTabs holds the selected tab index in remembered
 * state, which the tab row writes and the content area reads to choose which screen to show.
 */
package com.valsavo.genzart.ui.screens.main.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets

import com.valsavo.genzart.ui.screens.main.profile.album.AlbumScreen
import com.valsavo.genzart.ui.screens.main.profile.album.AlbumViewModel
import com.valsavo.genzart.ui.screens.main.profile.liked.LikesScreen
import com.valsavo.genzart.ui.screens.main.profile.liked.LikesViewModel
import com.valsavo.genzart.ui.theme.AppTheme
import com.valsavo.genzart.ui.theme.GenZArtTheme

import com.braralix.genzart.R

@Composable
fun ProfileScreen(
    profileViewModel: ProfileViewModel,
    albumViewModel: AlbumViewModel,
    likesViewModel: LikesViewModel,
    onSettingsClicked: () -> Unit,
    onImageClicked: (String) -> Unit
) {
    // The LiveData has no value until something posts insets, so insets.value can be null and
    // every use below falls back to 0.dp.
    val insets = profileViewModel.insets.observeAsState()
    val density = LocalDensity.current
    // Without a key, remember runs this block only on the first composition, so it only seeds the
    // padding; later inset changes reach paddingTop through the effect below. For example, a 63 px
    // top inset at density 2.625 gives 24.dp.
    val paddingTop = remember {
        mutableStateOf(
            if (insets.value != null) {
                with(density) {
                    // toDp divides the pixel count by the current density; the null check just
                    // above is what makes the !! hold.
                    insets.value!!.top.toDp()
                }
            } else {
                0.dp
            }
        )
    }
    // Keep the top padding in sync with the current window insets
    LaunchedEffect(key1 = insets.value, block = {
        paddingTop.value = if (insets.value != null) {
            with(density) {
                insets.value!!.top.toDp()
            }
        } else {
            0.dp
        }
    })

    GenZArtTheme {
        // Padding comes before background in the chain, so the inset strip at the top lies outside
        // the page_background fill.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingTop.value)
                .background(
                    color = colorResource(id = R.color.page_background)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box stacks two full-width rows on top of each other, so the title stays centered
            // on the whole width no matter how wide the settings icon is.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.profile),
                        color = Color.White,
                        style = AppTheme.typography.screenTitle
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 24 dp image itself is the tap target; a tap only calls onSettingsClicked
                    // and changes no state here.
                    Image(
                        painter = painterResource(id = R.drawable.ic_settings),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { onSettingsClicked() }
                    )
                }
            }

            // ScreenTabs goes last in the column, so it gets the height left below the header.
            ScreenTabs(
                albumViewModel,
                likesViewModel,
                onImageClicked
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTabs(
    albumViewModel: AlbumViewModel,
    likesViewModel: LikesViewModel,
    onImageClicked: (imageUrl: String) -> Unit
) {
    // Index 0 means the album tab and 1 means the likes tab. The value starts at 0, so the album
    // shows first, and remember keeps it across recompositions.
    var currentScreenIndex by remember { mutableStateOf(0) }

    // The order of these titles sets the tab indices, and it must match the index checks that pick
    // the content below.
    val list = listOf(
        stringResource(id = R.string.album),
        stringResource(id = R.string.likes)
    )

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The gradient is painted by the background modifier, and containerColor is transparent so
        // the gradient shows through. The indicator looks up tabPositions[currentScreenIndex], so
        // the index must stay between 0 and list.size - 1.
        TabRow(
            selectedTabIndex = currentScreenIndex,
            modifier = Modifier.background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(id = R.color.tab_bg_gradient_start_color),
                        colorResource(id = R.color.tab_bg_gradient_end_color)
                    )
                )
            ),
            containerColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(currentTabPosition = tabPositions[currentScreenIndex])
                        .padding(horizontal = 20.dp),
                    color = Color.White,
                    height = 1.dp,
                )
            },
            divider = {},
        ) {
            // Tapping a tab only writes currentScreenIndex. That state change recomposes both the
            // selected styling and the content branch below.
            list.forEachIndexed { index, title ->
                Tab(
                    selected = currentScreenIndex == index,
                    onClick = {
                        currentScreenIndex = index
                    },
                    text = {
                        Text(
                            text = title,
                            style = AppTheme.typography.basicBold
                        )
                    },
                    selectedContentColor = Color.White,
                    unselectedContentColor = colorResource(
                        id = R.color.tab_unselected_content
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Only indices 0 and 1 have a branch. Any other value would leave the area under the
        // spacer empty.
        if (currentScreenIndex == 0){
            AlbumScreen(
                viewModel = albumViewModel,
                onImageClicked = onImageClicked
            )
        } else if (currentScreenIndex == 1) {
            LikesScreen(
                viewModel = likesViewModel,
                onImageClicked = onImageClicked
            )
        }
    }
}

@Preview(widthDp = 360, heightDp = 640)
@Composable
fun PreviewProfileScreen() {
}
