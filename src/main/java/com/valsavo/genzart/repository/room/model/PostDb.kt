/*
 * Maps one post to a row of the Room post table, keyed by the "_id" string column, with each
 * property stored under the column named in its annotation. Every property has a default value, so
 * a post can be built from only some of its fields. The Date and List columns need Room type
 * converters to be stored. Two derived helpers read the stored fields and are not stored
 * themselves: one picks the image URL to show, and one tests whether a given user counts as having
 * seen the post.
 */
package com.valsavo.genzart.repository.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = DatabaseTable.POST)
data class PostDb(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val postId: String = "",

    @ColumnInfo(name = "user_id")
    val userId: String = "",

    @ColumnInfo(name = "user_name")
    val userName: String = "",

    @ColumnInfo(name = "user_photo_url")
    val userPhotoUrl: String = "",


    @ColumnInfo(name = "publication_date")
    val publicationDate: Date? = null,


    @ColumnInfo(name = "creation_date")
    val creationDate: Date = Date(),

    @ColumnInfo(name = "image_url")
    val imageUrl: String = "",

    @ColumnInfo(name = "high_res_image_url")
    val highResImageUrl: String = "",

    @ColumnInfo(name = "fake_likes_count")
    val fakeLikesCount: Int = 0,


    @ColumnInfo(name = "filter_code")
    val filterCode: Int = 0,

    @ColumnInfo(name = "likes")
    val likes: List<String> = emptyList(),

    @ColumnInfo(name = "image_url_list")
    val imageUrlList: List<String> = emptyList(),

    @ColumnInfo(name = "prompt_list")
    val promptList: List<String> = emptyList(),

    @ColumnInfo(name = "story_frames")
    val storyFrames : List<String> = emptyList(),

    @ColumnInfo(name = "story_prompts")
    val storyPrompts : List<String> = emptyList(),

    @ColumnInfo(name = "audio_url_list")
    val audioUrlList: List<String> = emptyList(),

    @ColumnInfo(name = "avatar_image_urls")
    val avatarImageUrls: List<String> = emptyList(),

    @ColumnInfo(name = "avatar_liked")
    val avatarLiked: List<Boolean> = emptyList(),

    @ColumnInfo(name = "prompt")
    val prompt: String = "",

    @ColumnInfo(name = "width")
    val width: Int = 0,

    @ColumnInfo(name = "height")
    val height: Int = 0,


    @ColumnInfo(name = "views")
    val views : List<String> = listOf(),


    @ColumnInfo(name = "from_ref_image")
    val fromRefImage : Boolean = false,


    @ColumnInfo(name = "connected_audio_url")
    val connectedAudioUrl: String = ""
) {

    // Falls back to imageUrl only when highResImageUrl is empty. For example, highResImageUrl ""
    // and imageUrl "x" give "x". If both are empty, the result is empty.
    val correctImageUrl: String
        get() {
            return if(highResImageUrl.isEmpty()) imageUrl else highResImageUrl
        }

    // Returns true for the post's own author without looking at views. For any other user it scans
    // the views list for their id, so duplicate ids in views make no difference.
    fun isViewByUser(userId: String): Boolean {
        return (userId == this.userId || views.contains(userId))
    }

}
