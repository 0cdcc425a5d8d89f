/*
 * Describes one post's image, prompt, story, audio, author, size, like and view data; every
 * property has a default, so a post can be built with no arguments.
 */
package com.valsavo.genzart.network.dto.post

import java.util.Date

/**
 * creationDate defaults to the moment the object is constructed; the list fields are nullable but
 * default to empty lists, while publicationDate and highResImageUrl default to null.
 */
data class PostDto(
    val creationDate: Date = Date(),
    val fakeLikesCount: Int = 0,
    val filterCode: Int = 0,
    val imageUrl: String = "",
    val likes: List<String>? = listOf(),
    val imageUrlList: List<String>? = listOf(),
    val promptList: List<String>? = listOf(),
    val storyFrames: List<String>? = listOf(),
    val storyPrompts: List<String>? = listOf(),
    val audioUrlList: List<String>? = listOf(),
    val avatarImageUrls: List<String>? = listOf(),
    val postId: String = "",
    val prompt: String = "",
    val publicationDate: Date? = null,
    val userUuid: String = "",
    val username: String = "",
    val profilePhotoUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val highResImageUrl: String? = null,
    val views: List<String>? = listOf(),
    val connectedAudioUrl: String = ""
)
