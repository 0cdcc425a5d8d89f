/*
 * Holds a visiting and a visited user uuid plus a page number, which Moshi maps to the snake_case
 * JSON keys.
 */
package com.valsavo.genzart.network.dto.post

import com.squareup.moshi.Json

data class GetUserPostsDto(
    @Json(name = "visiting_user_uuid") val visitingUserId: String,
    @Json(name = "visited_user_uuid") val visitedUserId: String,
    @Json(name = "page_num") val page: Int
)
