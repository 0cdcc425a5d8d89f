/*
 * Fills a LazyColumn with a filter-chip header, then one FollowerUi row per model, binding each
 * row's callbacks to that row's model. Composing the last row requests another page until
 * paginationEndReached is true.
 */
package com.valsavo.genzart.ui.screens.main.profile.followers

import androidx.compose.foundation.lazy.LazyListScope

import com.valsavo.genzart.ui.screens.main.profile.followers.model.FollowerUiModel

class FollowersListContent(
    private val followersList: List<FollowerUiModel>,
    private val paginationEndReached: Boolean,
    private val onLoadNextPage: () -> Unit,
    private val onDelete: ((FollowerUiModel) -> Unit)?,
    private val onFollowClicked: (FollowerUiModel) -> Unit,
    private val onUnfollowClicked: (FollowerUiModel) -> Unit,
    private val onFollowerClicked: (FollowerUiModel) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            FilterChipsRow()
        }
        lazyColumn.items(
            count = followersList.size,
            key = { index -> followersList[index].id },
            contentType = { null }
        ) { index ->
            val model = followersList[index]
            // Request the next page once the last item is composed
            if (followersList.indexOf(model) == followersList.size - 1 && !paginationEndReached) {
                // This runs during composition, so it can fire again each time the last row
                // recomposes before the next page arrives.
                onLoadNextPage()
            }

            FollowerUi(
                model = model,
                onFollowClicked = { onFollowClicked(model) },
                onUnfollowClicked = { onUnfollowClicked(model) },
                onFollowerClicked = { onFollowerClicked(model) },
                onDelete =  onDelete?.let { delete ->
                    {
                        delete(model)
                    }
                }
            )
        }
    }
}
