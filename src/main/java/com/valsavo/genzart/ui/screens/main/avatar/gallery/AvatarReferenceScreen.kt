/*
 * Shows a reference-image picker: a header with a back arrow and title, then either a three-column
 * paged grid of reference images or a centered empty-state message. AvatarReferenceScreen collects
 * window insets and a paging flow from AvatarReferenceViewModel and turns the flow into
 * LazyPagingItems. It passes those items to AvatarReferenceImageGrid, which forwards a tapped
 * image through onSelectImage. The insets pad the column so the content sits between the system
 * bars.
 */
package com.valsavo.genzart.ui.screens.main.avatar.gallery

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.valsavo.genzart.model.reference.ReferenceImageUi
import com.valsavo.genzart.ui.screens.main.generation.image.reference.ui.LoadingImageUi
import com.valsavo.genzart.ui.screens.main.generation.image.reference.ui.ReferenceImageItem
import com.valsavo.genzart.ui.theme.AppTheme
import com.braralix.genzart.R

private const val GRID_CELLS = 3
/**
 * Number of placeholder cells always added after the real items; in three columns these 7 cells
 * always span three grid rows, whatever the preceding item count.
 */
private const val COUNT_ITEMS_FOR_SPACE = 7

@Composable
private fun AvatarReferenceHeader(
    onBackButtonClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp)
    ) {
        // The back arrow is the only tappable element in the header and calls onBackButtonClicked
        // directly.
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable(onClick = onBackButtonClicked),
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = null
        )
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.text_reference_image),
            color = colorResource(R.color.white),
            style = AppTheme.typography.screenTitle,
        )
    }
}

@Composable
fun AvatarReferenceImageGrid(
    modifier: Modifier = Modifier,
    images: LazyPagingItems<ReferenceImageUi>,
    onSelectImage: (ReferenceImageUi) -> Unit,
) {
    LazyVerticalGrid(
        modifier = modifier,
        columns = GridCells.Fixed(GRID_CELLS),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp)

    ) {
        // Reading images[index] lets Paging see which positions are on screen and fetch more; a
        // null item is a position whose data has not loaded yet, so a placeholder is shown
        // instead.
        items(count = images.itemCount) { index ->
            val item = images[index]
            if (item != null) {
                ReferenceImageItem(
                    image = item,
                    onSelect = onSelectImage
                )
            } else {
                LoadingImageUi()
            }
        }
        // While the next page is loading, one extra placeholder cell follows the loaded items.
        if (images.loadState.append is LoadState.Loading) {
            item {
                LoadingImageUi()
            }
        }
        // These placeholders are added on every composition, even when no page is loading.
        items(COUNT_ITEMS_FOR_SPACE) {
            LoadingImageUi()

        }
    }
}

@Composable
fun AvatarReferenceScreen(
    referenceViewModel: AvatarReferenceViewModel,
    onSelectImage: (ReferenceImageUi) -> Unit,
    onAddImage: () -> Unit,
    onBackClicked: () -> Unit
) {
    // Reading the collected state makes the screen recompose when the insets change.
    val insets = referenceViewModel.insets.collectAsState().value
    // The paging flow becomes LazyPagingItems here; itemCount and loadState below are read from
    // this object on each recomposition.
    val images = referenceViewModel.referenceAvatarImages.collectAsLazyPagingItems()
    // Logs the current item count on every recomposition of the screen.
    Log.i("AvatarReferenceScreen", "AvatarReferenceScreen: images: ${images.itemCount}")
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = insets.top, bottom = insets.bottom)
    ) {
        AvatarReferenceHeader(onBackClicked)
        // There is no else branch: with zero items while the first load is still running or has
        // failed, only the header is shown.
        when {
            images.itemCount > 0 -> {
                AvatarReferenceImageGrid(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 14.dp,
                        bottom = 16.dp
                    ),
                    images = images,
                    onSelectImage = onSelectImage
                )
            }

            // The empty message appears only once the initial load has finished and returned
            // nothing; for example, itemCount 0 with refresh still Loading shows nothing below the
            // header.
            images.itemCount == 0 && images.loadState.source.refresh is LoadState.NotLoading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(R.string.title_empty_avatar_references),
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.white),
                        style = AppTheme.typography.screenTitle
                    )
                }
            }
        }
    }
}
