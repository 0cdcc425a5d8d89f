/*
 * Draws one lazy-list entry: the filter at index is handed, with the image loader and pick
 * callback, to StyleItem.
 */
package com.valsavo.genzart.ui.screens.main.generation.story.style

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import coil.ImageLoader
import com.valsavo.genzart.base.components.StyleItem
import com.valsavo.genzart.ui.screens.main.generation.image.create.model.ImageFilterUiModel

@Composable
fun LazyItemScope.FilterStyleItem(
    items: List<ImageFilterUiModel>,
    index: Int,
    imageLoader: ImageLoader,
    onStylePicked: (String, Boolean?) -> Unit
) {
    // index must be within items, or this lookup throws.
    items[index].let { item ->
        StyleItem(item, imageLoader, onStylePicked)
    }
}
