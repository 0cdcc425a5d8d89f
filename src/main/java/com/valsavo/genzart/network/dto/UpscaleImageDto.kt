/*
 * Request body for upscaling; Moshi writes postId under the JSON key image_uuid.
 */
package com.valsavo.genzart.network.dto

import com.squareup.moshi.Json

data class UpscaleImageDto(
    @Json(name = "image_uuid") val postId: String
)
