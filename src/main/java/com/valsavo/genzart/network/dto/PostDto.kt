/*
 * Holds one post, with a default for every field so it can be built without arguments.
 */
package com.valsavo.genzart.network.dto

import java.util.Date

/**
 * Only publicationDate may be null, and it starts as null.
 */
data class PostDto(
    val creationDate: Date = Date(),
    val fakeLikesCount: Int = 0,
    val filterCode: Int = 0,
    val imageUrl: String = "",
    val likes: List<String> = listOf(),
    val postId: String = "",
    val prompt: String = "",
    val publicationDate: Date? = null,
    val userUuid: String = "",
)
