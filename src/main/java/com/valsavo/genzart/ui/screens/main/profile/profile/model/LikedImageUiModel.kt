/*
 * Holds fixed display data for a liked image, story or avatar; unlike the album model the likes
 * count is a plain Int, so a changed count needs a new instance.
 */
package com.valsavo.genzart.ui.screens.main.profile.profile.model

import java.util.Date

sealed class LikedImageUiModel(
    val id: String,
    val url: String,
    val likesAmount: Int,
    val publishDate: Date?
) {
    class Image(
        id: String, url: String, likesAmount: Int, publishDate: Date?
    ) : LikedImageUiModel(id, url, likesAmount, publishDate)

    class Story(
        id: String, url: String, likesAmount: Int, publishDate: Date?
    ) : LikedImageUiModel(id, url, likesAmount, publishDate)

    class Avatar(
        id: String, url: String, likesAmount: Int, publishDate: Date?
    ) : LikedImageUiModel(id, url, likesAmount, publishDate)
}
