/*
 * Message and video URL stay null when the JSON omits them.
 */
package com.valsavo.genzart.network.dto.post.story

import com.squareup.moshi.Json

data class VideoUriResultDto(
    @Json(name = "message")
    val message: String? = null,

    @Json(name = "video_url")
    val videoUrl: String? = null,

)
