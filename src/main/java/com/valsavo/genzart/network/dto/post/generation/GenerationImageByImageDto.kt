/*
 * Holds an image-from-image request: a new image id, the parent image's id and URL, a prompt, a
 * similarity, size and filter code, with action_type 0 unless set.
 */
package com.valsavo.genzart.network.dto.post.generation

import com.squareup.moshi.Json

data class GenerationImageByImageDto(
    @Json(name = "new_image_uuid")
    val id: String,
    @Json(name = "user_uuid")
    val userId: String,
    val prompt: String,
    val similarity: Float,
    @Json(name = "parent_image_uuid")
    val parentImageId: String,
    @Json(name = "parent_image_url")
    val parentImageUrl: String,
    val height: Int,
    val width: Int,
    @Json(name = "filter_code")
    val filterCode: Int,
    @Json(name = "action_type")
    val actionType: Int = 0
)
