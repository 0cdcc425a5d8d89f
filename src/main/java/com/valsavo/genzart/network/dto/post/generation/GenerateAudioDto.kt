/*
 * Holds an audio generation request; Moshi writes each field under its snake_case key, so the post
 * id goes out as image_uuid.
 */
package com.valsavo.genzart.network.dto.post.generation

import com.squareup.moshi.Json

data class GenerateAudioDto(
    @Json(name = "audio_uuid")
    val audioId: String,
    @Json(name = "image_uuid")
    val postId: String,
    @Json(name = "user_uuid")
    val userId: String,
    @Json(name = "audio_type")
    val audioType: String,
    val prompt: String,
    @Json(name = "post_type")
    val postType: String
)
