/*
 * Display data for one album image; visible is a MutableStateFlow, so it changes without a new
 * instance.
 */
package com.valsavo.genzart.ui.screens.main.profile.model

import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

data class AlbumImageUiModel(
    val id: String,
    val url: String,
    val likesAmount: Int,
    val liked: Boolean,
    val visible: MutableStateFlow<Boolean>,
    val publishDate: Date?
)
