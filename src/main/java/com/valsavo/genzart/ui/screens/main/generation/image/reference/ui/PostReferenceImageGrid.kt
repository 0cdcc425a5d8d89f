/*
 * Shows a paged three-column grid of reference images that opens with an add tile.
 * PostReferenceImageGrid places AddImageItem first, then one cell per paging slot: LoadingImageUi
 * for slots whose item has not loaded yet, ReferenceImageItem otherwise. While the next page is
 * appending it adds a spinner cell, and it ends with blank cells. ReferenceImageItem loads each
 * picture with Coil, draws a border when the item is selected, and reports taps back through
 * onSelectImage.
 */
package com.valsavo.genzart.ui.screens.main.generation.image.reference.ui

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
import com.braralix.genzart.R
import kotlinx.coroutines.Dispatchers

/**
 * Fixed column count; every tile is square, so it also sets the tile size.
 */
private const val GRID_CELLS = 3

/**
 * With three columns, seven blank cells first finish any partly filled last row and then leave at
 * least one full empty row below the content.
 */
private const val COUNT_ITEMS_FOR_SPACE = 7


@Composable
private fun AddImageItem(onAdd: () -> Unit) {
	Box(
		modifier = Modifier
			.fillMaxSize()
			.aspectRatio(1f)
			.clip(RoundedCornerShape(12.dp))
			.background(
				color = colorResource(R.color.drag_button_color),
				shape = RoundedCornerShape(12.dp),
			)
			.border(
				width = 1.dp,
				color = colorResource(R.color.button_secondary),
				shape = RoundedCornerShape(12.dp),
			)
			.clickable(onClick = onAdd),
		contentAlignment = Alignment.Center,
	) {
		Icon(
			painter = painterResource(R.drawable.ic_add),
			contentDescription = stringResource(R.string.picture_add),
			tint = colorResource(R.color.button_secondary),
			modifier = Modifier.size(24.dp),
		)
	}
}

/**
 * Square blank cell, the same size as the other tiles, used only as padding.
 */
@Composable
fun EmptyItem() {
	Box(
		modifier = Modifier
			.fillMaxSize()
			.aspectRatio(1f),
	)
}

@Composable
fun LoadingImageUi() {
	Box(
		modifier = Modifier
			.fillMaxSize()
			.aspectRatio(1f),
		contentAlignment = Alignment.Center,
	) {
		CircularProgressIndicator(
			modifier = Modifier.size(32.dp),
			color = colorResource(R.color.teal_700),
			strokeWidth = 2.dp,
		)
	}
}

@Composable
fun PostReferenceImageGrid(
	modifier: Modifier = Modifier,
	images: LazyPagingItems<ReferenceImageUi>,
	onAddImage: () -> Unit,
	onSelectImage: (ReferenceImageUi) -> Unit,
) {
	LazyVerticalGrid(
		columns = GridCells.Fixed(GRID_CELLS),
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(14.dp),
		horizontalArrangement = Arrangement.spacedBy(14.dp),
	) {
		// The add tile always takes the first cell, so each paging item shows one cell later than
		// its paging index.
		item {
			AddImageItem(onAddImage)
		}
		items(
			count = images.itemCount,
		) { index ->
			val image = images[index]
			if (image == null) {
				LoadingImageUi()
			} else {
				ReferenceImageItem(image) { image ->
					onSelectImage(image)
				}
			}
		}
		
		// Shows an extra spinner cell after the loaded items only while the next page is being
		// appended.
		if (images.loadState.append is LoadState.Loading) {
			item {
				LoadingImageUi()
			}
		}
		
		// Trailing blank cells leave space below the last row
		items(COUNT_ITEMS_FOR_SPACE) {
			EmptyItem()
		}
		
	}
}

@Composable
fun ReferenceImageItem(
	image: ReferenceImageUi,
	onSelect: (ReferenceImageUi) -> Unit,
) {
	val selected by image.selected.collectAsState(false)
	val borderColor = colorResource(id = R.color.button_secondary)
	// Keyed on the collected selected value, so the border is rebuilt whenever that flow emits; it
	// reads image.isSelected when it does.
	val borderModifier = remember(selected) {
		if (image.isSelected) {
			Modifier.border(2.dp, borderColor, RoundedCornerShape(12.dp))
		} else {
			Modifier
		}
	}
	
	val modifier = Modifier
		.fillMaxSize()
		.aspectRatio(1f)
		.clip(RoundedCornerShape(12.dp))
		.clickable { onSelect(image) }
		.then(borderModifier)
	
	// Shows LoadingImageUi while the request runs and crops the result to fill the square cell;
	// the request runs on Dispatchers.IO.
	SubcomposeAsyncImage(
		modifier = modifier,
		model = ImageRequest.Builder(LocalContext.current)
			.data(image.path)
			.dispatcher(Dispatchers.IO)
			.crossfade(true)
			.build(),
		contentDescription = image.id,
		loading = {
			LoadingImageUi()
		},
		contentScale = ContentScale.Crop,
	)
	
	
}
