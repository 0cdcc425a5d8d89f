/*
 * Moshi request body for an avatar story, with the generation fields minus sample count, plus a
 * story code and a content type.
 */
package com.valsavo.genzart.network.dto.post.avatar

import com.squareup.moshi.Json

/**
 * Default value of contentType, so callers never have to pass it.
 */
private const val CONTENT_TYPE_STORY = "avatar_story"

data class GenerateAvatarStoryDto(
    @Json(name = "avatar_image_uuid") val avatarId: String,
    @Json(name = "ref_image_uuid") val referenceImageId: String,
    @Json(name = "user_uuid") val userId: String,
    @Json(name = "prompt") val prompt: String,
    @Json(name = "filter_code") val filterCode: Int,
    @Json(name = "story_code") val storyCode: Int,
    @Json(name = "height") val height: Int = 768,
    @Json(name = "width") val width: Int = 512,
    @Json(name = "content_type") val contentType: String = CONTENT_TYPE_STORY
)
