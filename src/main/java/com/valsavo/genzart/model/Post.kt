/*
 * Holds one post's data as an immutable value, with a default for every property, so Kotlin also
 * generates a no-argument constructor on the JVM.
 */
package com.valsavo.genzart.model

import java.util.Date

/**
 * creationDate defaults to the time of construction and publicationDate to null; the list
 * properties default to empty but still accept null, so readers must handle both cases.
 */
data class Post(
    val creationDate: Date = Date(),
    val fakeLikesCount: Int = 0,
    val filterCode: Int = 0,
    val imageUrl: String = "",
    val likes: List<String>? = emptyList(),
    val imageUrlList: List<String>? = emptyList(),
    val promptList: List<String>? = emptyList(),
    val storyFrames: List<String>? = emptyList(),
    val storyPrompts: List<String>? = emptyList(),
    val audioUrlList: List<String>? = emptyList(),
    val avatarImageUrls: List<String>? = emptyList(),
    val postId: String = "",
    val prompt: String = "",
    val publicationDate: Date? = null,
    val userUuid: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val highResImageUrl: String? = null,
    val views: List<String>? = emptyList(),
    val fromRefImage : Boolean = false,
    val connectedAudioUrl: String = ""
)
