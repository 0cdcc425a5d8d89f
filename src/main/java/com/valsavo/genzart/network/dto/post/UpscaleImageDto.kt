/*
 * Wraps a single post id, which Moshi maps to the JSON key image_uuid.
 */
package com.valsavo.genzart.network.dto.post

import com.squareup.moshi.Json

data class UpscaleImageDto(
    @Json(name = "image_uuid") val postId: String
)
