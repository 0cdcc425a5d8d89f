/*
 * Request body naming a story and a user under snake_case UUID keys.
 */
package com.valsavo.genzart.network.dto.post.story

import com.squareup.moshi.Json

data class RequestVideoUriDto(
    @Json(name = "story_uuid")
    val storyId: String,

    @Json(name = "user_uuid")
    val userId: String,
)
