/*
 * Shows selectable style previews in a horizontal lazy row. Each item reads its checked flag from
 * its model's own state holder, so a change in selection reaches each item without building a new
 * list. The row only forwards taps. StyleItem and SimplyStyleItem share the private StyleImage,
 * which loads a rounded, cropped preview through the Coil image loader they are given and draws a
 * border whose color marks the selection.
 */
package com.valsavo.genzart.base.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import com.braralix.genzart.R
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel
import com.valsavo.genzart.ui.theme.AppTheme

/**
 * Horizontal row of styles. A tap reports the style id and whether the style is premium; the
 * checked mark moves only when the caller updates the models.
 */
@Composable
fun StylePicker(
    imageLoader: ImageLoader,
    items: List<ImageFilterUiModel>,
    onItemSelected: (String, Boolean) -> Unit,
) {
    // Content padding keeps 16 dp at both ends of the scrolled content, not only on the first
    // screen, and the items are spaced 12 dp apart.
    LazyRow(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items are keyed by id so each one keeps its state across list updates. LazyRow throws if
        // two models share an id.
        items(items, key = { it.id }) { style ->
            StyleItem(
                style = style,
                imageLoader = imageLoader,
                onStylePicked = onItemSelected
            )
        }
    }
}

/**
 * Style preview with its name below; premium styles carry the small crown.
 */
@Composable
fun StyleItem(
    style: ImageFilterUiModel,
    imageLoader: ImageLoader,
    onStylePicked: (String, Boolean) -> Unit,
) {
    // Reading the flag once here makes the border and the caption color follow the same checked
    // value.
    val checked = style.checked.collectAsState().value
    // The whole column, image and caption, is the tap target. Because isPremium is nullable, ==
    // true reports a null value as not premium.
    Column(
        modifier = Modifier
            .width(100.dp)
            .clickable { onStylePicked(style.id, style.isPremium == true) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TopEnd puts the crown at the image's top-right corner. The crown is declared after the
        // image, so it is drawn on top of it.
        Box(contentAlignment = Alignment.TopEnd) {
            StyleImage(
                style = style,
                imageLoader = imageLoader,
                checked = checked
            )
            // Same null rule as the tap handler: only an explicit true shows the crown.
            if (style.isPremium == true) {
                Image(
                    painter = painterResource(id = R.drawable.ic_small_crown),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(6.dp)
                        .size(20.dp)
                )
            }
        }
        // One line with an ellipsis gives every caption the same height in the 100 dp column, so
        // the items in the row line up.
        Text(
            text = style.name,
            modifier = Modifier.padding(top = 6.dp),
            color = colorResource(id = if (checked) R.color.white else R.color.unselected_text),
            style = AppTheme.typography.caption2Text,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Smaller variant without the name, used where only the id of the picked style matters.
 */
@Composable
fun SimplyStyleItem(
    imageLoader: ImageLoader,
    model: ImageFilterUiModel,
    onStylePicked: (String) -> Unit,
) {
    // The 72 dp width matches the size passed to StyleImage, so the tap area is just the image.
    // Only the id is reported, never the premium flag.
    Box(
        modifier = Modifier
            .width(72.dp)
            .clickable { onStylePicked(model.id) }
    ) {
        // Selection here shows only through the border color, because there is no caption.
        StyleImage(
            style = model,
            imageLoader = imageLoader,
            checked = model.checked.collectAsState().value,
            size = 72.dp
        )
    }
}

/**
 * size defaults to 100 dp, the width of StyleItem's column. The clip comes before the border, so
 * the cropped image and the border share the same 12 dp rounded shape.
 */
@Composable
private fun StyleImage(
    style: ImageFilterUiModel,
    imageLoader: ImageLoader,
    checked: Boolean,
    size: Dp = 100.dp,
) {
    // The border is drawn in both states so the image does not shift when the selection moves.
    AsyncImage(
        model = style.imageUrl,
        imageLoader = imageLoader,
        contentDescription = style.name,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                2.dp,
                colorResource(id = if (checked) R.color.selected_text else R.color.transparent),
                RoundedCornerShape(12.dp)
            )
            .size(size)
    )
}
