/*
 * Parses an inpainting response; any missing key takes its default.
 */
package com.valsavo.genzart.network.dto.post.modify

import com.squareup.moshi.Json

data class PostInpaintingResultDto(
    @Json(name = "status_code") val statusCode: Int = -1,
    val message: String = "",
    @Json(name = "inpainted_image_url") val imageUrl: String? = null,
) {
    /**
     * Only exactly 200 passes, so a missing status_code (default -1) counts as failure.
     */
    val isSuccessful get() = statusCode == CODE_SUCCESSFUL

    companion object {
        private const val CODE_SUCCESSFUL = 200
    }
}
