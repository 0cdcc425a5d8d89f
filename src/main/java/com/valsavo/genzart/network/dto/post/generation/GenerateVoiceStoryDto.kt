/*
 * Holds a voice story request for a post, with its size, filter code and input voice URL; seed is
 * 0 when none is given.
 */
package com.valsavo.genzart.network.dto.post.generation

import com.squareup.moshi.Json

data class GenerateVoiceStoryDto(
    @Json(name = "image_uuid")
    val postId: String,
    @Json(name = "user_uuid")
    val userId: String,
    @Json(name = "height")
    val height: Int,
    @Json(name = "width")
    val width: Int,
    @Json(name = "filter_code")
    val filterCode: Int,
    @Json(name = "seed")
    val seed: Long = 0,
    @Json(name = "input_voice_url")
    val inputVoiceUrl: String
)
