/*
 * Holds one avatar post; every field has a default, and creationDate defaults to construction
 * time.
 */
package com.valsavo.genzart.model

import java.util.Date

data class Avatar(
    val postId: String = "",
    val avatarImageUrls: List<String> = listOf(),
    val audioUrl: String = "",
    val avatarLiked: List<Boolean> = listOf(),
    val creationDate: Date = Date(),
    val prompt: String = "",
)
