package com.valsavo.genzart.repository.room.model

import java.util.Date

/**
 * Every field has a default, so a post can be built with no arguments. publicationDate stays null
 * until a value is set, while creationDate defaults to the moment of construction.
 */
data class PostDb(
    val postId: String = "",

    val userId: String = "",

    val userName: String = "",

    val userPhotoUrl: String = "",


    val publicationDate: Date? = null,


    val creationDate: Date = Date(),

    val imageUrl: String = "",

    val highResImageUrl: String = "",

    val fakeLikesCount: Int = 0,


    val filterCode: Int = 0,

    val likes: List<String> = emptyList(),

    val imageUrlList: List<String> = emptyList(),

    val promptList: List<String> = emptyList(),

    val storyFrames : List<String> = emptyList(),

    val storyPrompts : List<String> = emptyList(),

    val audioUrlList: List<String> = emptyList(),

    val avatarImageUrls: List<String> = emptyList(),

    val avatarLiked: List<Boolean> = emptyList(),

    val prompt: String = "",

    val width: Int = 0,

    val height: Int = 0,


    val views : List<String> = listOf(),


    val fromRefImage : Boolean = false,


    val connectedAudioUrl: String = ""
) {

    val correctImageUrl: String
        get() {
            // Prefers the high-resolution URL and falls back to imageUrl only when it is empty.
            // Both empty yields an empty string.
            return if(highResImageUrl.isEmpty()) imageUrl else highResImageUrl
        }

    /**
     * The post's own author always counts as having viewed it, even if absent from views.
     */
    fun isViewByUser(userId: String): Boolean {
        return (userId == this.userId || views.contains(userId))
    }

}
