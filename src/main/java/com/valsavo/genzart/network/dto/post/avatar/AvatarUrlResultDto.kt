/*
 * Moshi model for a response carrying an optional message and avatar URL, both defaulting to null.
 */
package com.valsavo.genzart.network.dto.post.avatar

import com.squareup.moshi.Json

data class AvatarUrlResultDto(
    @Json(name = "message") val message: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null
)
