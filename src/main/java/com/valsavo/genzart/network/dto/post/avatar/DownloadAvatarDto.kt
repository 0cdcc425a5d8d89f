/*
 * Moshi request body naming one avatar by its UUID, its owner's UUID and an index.
 */
package com.valsavo.genzart.network.dto.post.avatar

import com.squareup.moshi.Json

data class DownloadAvatarDto(
    @Json(name = "avatar_uuid") val avatarId: String,
    @Json(name = "user_uuid") val userId: String,
    @Json(name = "avatar_index") val avatarIndex: Int
)
