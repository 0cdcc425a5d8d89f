/*
 * Describes a realtime image-generation request for Moshi, mapping each property to its snake_case
 * JSON key, for example postId to image_uuid; no field has a default.
 */
package com.valsavo.genzart.network.dto.post.generation

import com.squareup.moshi.Json

data class RealtimeImageGenerationDto(
    @Json(name = "image_uuid") val postId: String,
    @Json(name = "user_uuid") val userId: String,
    @Json(name = "prompt") val prompt: String,
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int,
    @Json(name = "filter_code") val filterCode: Int,
    @Json(name = "call_number") val callNumber: Int,
    @Json(name = "seed") val seed: Long,
)
