/*
 * Builds a mask request for an image that sends cursor points as [x, y] pairs, with a default
 * label list of just [1].
 */
package com.valsavo.genzart.network.dto.post.modify

import com.squareup.moshi.Json

data class PostMasksDto(
    @Json(name = "request_id") val requestId: String,
    @Json(name = "user_uuid") val userId: String,
    @Json(name = "image_uuid") val postId: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "cursor_positions") val cursorPositions: List<List<Int>>,
    @Json(name = "cursor_label") val cursorLabel: List<Int> = listOf(DEFAULT_CURSOR_LABEL),
    @Json(name = "is_ref_image") val isReferenceImage: Boolean = false,
) {
    companion object {
        private const val DEFAULT_CURSOR_LABEL = 1
        /**
         * Wraps a single tap as one pair, so (12, 40) gives [[12, 40]], which matches the single
         * default label.
         */
        fun makeCursorPositions(x: Int, y: Int): List<List<Int>> = listOf(listOf(x, y))
    }
}
