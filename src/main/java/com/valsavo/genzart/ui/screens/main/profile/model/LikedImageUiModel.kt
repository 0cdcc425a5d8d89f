/*
 * Display data for one liked image; publishDate may be null.
 */
package com.valsavo.genzart.ui.screens.main.profile.model

import java.util.Date

data class LikedImageUiModel(
    val id: String,
    val url: String,
    val likesAmount: Int,
    val publishDate: Date?
)
