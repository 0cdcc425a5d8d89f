/*
 * Moshi request body for avatar generation, carrying avatar, reference image and user UUIDs, a
 * prompt and a filter code.
 */
package com.valsavo.genzart.network.dto.post.avatar

import com.squareup.moshi.Json

data class GenerateAvatarDto(
    @Json(name = "avatar_image_uuid") val avatarId: String,
    @Json(name = "ref_image_uuid") val referenceImageId: String,
    @Json(name = "user_uuid") val userId: String,
    @Json(name = "prompt") val prompt: String,
    @Json(name = "filter_code") val filterCode: Int,
    @Json(name = "num_samples") val samplesNumber: Int = 1,
    @Json(name = "height") val height: Int = 768,
    @Json(name = "width") val width: Int = 512
)
