/*
 * Models an album entry whose likes count, liked flag and visibility are observable flows, so the
 * UI can update one entry in place.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.model

import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each subclass wraps its plain likes and liked values in new flows owned by that instance, while
 * visible is used as passed, so one flow can be shared across models.
 */
sealed class AlbumImageUiModel(
    val id: String,
    val url: String,
    val likesAmount: MutableStateFlow<Int>,
    val liked: MutableStateFlow<Boolean>,
    val visible: MutableStateFlow<Boolean>,
    val publishDate: Date?
) {
    class Image(
        id: String, url: String, likesAmount: Int, liked: Boolean,
        visible: MutableStateFlow<Boolean>, publishDate: Date?
    ) : AlbumImageUiModel(id, url, MutableStateFlow(likesAmount), MutableStateFlow(liked), visible, publishDate)

    class Story(
        id: String, url: String, likesAmount: Int, liked: Boolean,
        visible: MutableStateFlow<Boolean>, publishDate: Date?
    ) : AlbumImageUiModel(id, url, MutableStateFlow(likesAmount), MutableStateFlow(liked), visible, publishDate)

    /**
     * Only Avatar adds a field, isStory.
     */
    class Avatar(
        id: String, url: String, likesAmount: Int, liked: Boolean,
        visible: MutableStateFlow<Boolean>, publishDate: Date?, val isStory: Boolean
    ) : AlbumImageUiModel(id, url, MutableStateFlow(likesAmount), MutableStateFlow(liked), visible, publishDate)
}
