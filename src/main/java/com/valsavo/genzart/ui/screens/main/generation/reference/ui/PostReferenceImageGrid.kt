/*
 * Shows a three-column, lazily paged grid of reference images for the user to pick from. The grid
 * begins with a tile that calls onAddImage, then gives one cell to each paging slot. A loaded
 * ReferenceImageUi becomes a clickable image tile, and a slot that is still null shows a spinner.
 * While the next page appends, one extra spinner cell follows, and seven blank cells end the grid.
 * Each image tile collects its item's selected flow to draw a border; changing the selection is
 * left to onSelectImage.
 */
package com.valsavo.genzart.ui.screens.main.generation.reference.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.valsavo.genzart.model.reference.ReferenceImageUi
import kotlinx.coroutines.Dispatchers
import com.braralix.genzart.R

/**
 * With three columns, seven blank cells fill two full rows plus one cell of a third row after the
 * last image.
 */
private const val COUNT_ITEMS_FOR_SPACE = 7
private const val GRID_CELLS = 3

@Composable
fun PostReferenceImageGrid(
    modifier: Modifier = Modifier,
    images: LazyPagingItems<ReferenceImageUi>,
    onAddImage: () -> Unit,
    onSelectImage: (ReferenceImageUi) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_CELLS),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        item {
            AddImageItem(onAdd = onAddImage)
        }
        // Reading images[index] also tells Paging which item was accessed, which is what triggers
        // loading of further pages as the user scrolls.
        items(images.itemCount) { index ->
            images[index].also { ui ->
                if (ui != null) {
                    ReferenceImageItem(ui, onSelectImage)
                } else {
                    LoadingImageUi()
                }
            }
        }
        // Only the append state is checked, so the extra spinner shows only while more items load
        // after the end, not during refresh or prepend.
        if (images.loadState.append is LoadState.Loading) {
            // add loading state
            item {
                LoadingImageUi()
            }
        }
        // trailing empty cells leave space below the last row
        items(COUNT_ITEMS_FOR_SPACE) {
            EmptyItem()
        }
    }
}


@Composable
private fun ReferenceImageItem(ui: ReferenceImageUi, onSelect: (ReferenceImageUi) -> Unit) {
    // Starts as false until the flow first emits, then recomposes the tile on each new value.
    val isSelected by ui.selected.collectAsState(initial = false)
    val color = colorResource(R.color.button_secondary)
    // Rebuilt only when the collected flag changes; the branch itself reads ui.isSelected() to
    // choose between the border and an empty modifier.
    val isSelectedModifier = remember(isSelected) {
        if (ui.isSelected())
            Modifier.border(
                2.dp,
                color = color,
                shape = RoundedCornerShape(12.dp)
            )
        else
            Modifier
    }
    // The rounded clip comes before clickable so the ripple keeps the rounded corners, and the
    // border is added last so it draws over the cropped image.
    val modifier = Modifier
        .fillMaxSize()
        .aspectRatio(1.0f)
        .clip(RoundedCornerShape(12.dp))
        .clickable { onSelect(ui) }
        .then(isSelectedModifier)
    val context = LocalContext.current
    // Coil loads from ui.path on the IO dispatcher and crossfades in; the request is built again
    // on every recomposition.
    val request = ImageRequest.Builder(context)
        .data(ui.path)
        .dispatcher(Dispatchers.IO)
        .crossfade(true)
        .build()
    // The loading slot reuses the same square spinner, so a cell keeps its size while its image
    // loads.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = ui.id,
        modifier = modifier,
        loading = {
            LoadingImageUi()
        },
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun LoadingImageUi() {
    // Square like the image tiles, so rows stay aligned when spinners and images are mixed.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = colorResource(R.color.teal_700),
            strokeWidth = 2.dp
        )
    }
}

@Composable
private fun AddImageItem(onAdd: () -> Unit) {
    // Clip, background and border share the 12dp corner radius used by the image tiles, so this
    // tile matches them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1.0f)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colorResource(R.color.drag_button_color),
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.button_secondary),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(
                onClick = onAdd,
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = stringResource(R.string.picture_add),
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.button_secondary)
        )
    }
}

@Composable
private fun EmptyItem() {
    // Draws nothing and only takes up a square cell, so it adds space below the last row.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)
    )
}
