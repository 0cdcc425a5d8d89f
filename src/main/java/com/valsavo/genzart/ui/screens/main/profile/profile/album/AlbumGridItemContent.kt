/*
 * Turns a paged list of album images into a grid cell renderer. The grid calls this object with an
 * item index. It looks up that item and hands the loaded model, together with the four click
 * callbacks, to AlbumImageItem.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.album

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.valsavo.genzart.ui.screens.main.profile.profile.model.AlbumImageUiModel

class AlbumGridItemContent(
    private val imagesList: LazyPagingItems<AlbumImageUiModel>,
    private val onDeleteClicked: (AlbumImageUiModel) -> Unit,
    private val onEyeClicked: (AlbumImageUiModel) -> Unit,
    private val onLikeClicked: (AlbumImageUiModel) -> Unit,
    private val onImageClicked: (AlbumImageUiModel) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Paging can return null for an item that has not loaded yet, so the cell stays empty
        // until its data arrives.
        imagesList[index]?.let {
            AlbumImageItem(
                albumImageUiModel = it,
                onDeleteClicked = onDeleteClicked,
                onEyeClicked = onEyeClicked,
                onLikeClicked = onLikeClicked,
                onImageClicked = onImageClicked
            )
        }
    }
}
