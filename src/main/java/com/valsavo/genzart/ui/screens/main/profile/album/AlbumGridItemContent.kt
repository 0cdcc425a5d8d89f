/*
 * Renders one cell of the album grid by looking up the paged image at the given index and passing
 * it, with the four stored callbacks, to AlbumImageItem; nothing is drawn for a position whose
 * item is null.
 */
package com.valsavo.genzart.ui.screens.main.profile.album

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.valsavo.genzart.ui.screens.main.profile.model.AlbumImageUiModel

// Content of a single album grid cell; empty while the paged item is not loaded
internal class AlbumGridItemContent(
    private val imagesList: LazyPagingItems<AlbumImageUiModel>,
    private val onDeleteClicked: (AlbumImageUiModel) -> Unit,
    private val onEyeClicked: (AlbumImageUiModel) -> Unit,
    private val onLikeClicked: (AlbumImageUiModel) -> Unit,
    private val onImageClicked: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Indexed access on LazyPagingItems also tells Paging which position is on screen, so
        // scrolling near the end can start loading the next page; it returns null for positions
        // not yet loaded.
        val item = imagesList[index]
        if (item != null) {
            val onDeleteClicked = onDeleteClicked
            val onEyeClicked = onEyeClicked
            val onLikeClicked = onLikeClicked
            val onImageClicked = onImageClicked
            // The delete, eye and like callbacks receive the whole AlbumImageUiModel, while the
            // image click callback takes a String.
            AlbumImageItem(
                albumImageUiModel = item,
                onDeleteClicked = onDeleteClicked,
                onEyeClicked = onEyeClicked,
                onLikeClicked = onLikeClicked,
                onImageClicked = onImageClicked
            )
        }
    }
}
