/*
 * Renders one cell of a paged album grid by looking up the image at the given index and showing it
 * as a clickable album item.
 */
package com.valsavo.genzart.ui.screens.main.profile.other

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.valsavo.genzart.ui.screens.main.profile.profile.model.AlbumImageUiModel

internal class AlbumItemContent(
    private val imagesList: LazyPagingItems<AlbumImageUiModel>,
    private val onImageClicked: (AlbumImageUiModel) -> Unit
) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        val image = imagesList[index]
        // Paging returns null for a placeholder not loaded yet, so the cell stays empty until
        // then.
        if (image != null) {
            OtherProfileAlbumItem(image, onImageClicked)
        }
    }
}
