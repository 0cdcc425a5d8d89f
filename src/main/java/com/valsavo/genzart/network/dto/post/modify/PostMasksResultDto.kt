/*
 * Holds the Moshi-parsed reply to a masking request: its message and masked image URLs.
 */
package com.valsavo.genzart.network.dto.post.modify

import com.squareup.moshi.Json

data class PostMasksResultDto(
    @Json(name = "status_code")
    val statusCode: Int = -1,

    val message: String = "",

    @Json(name = "masked_image_urls")
    val images : List<String>? = null,

    ) {
    /**
     * Only status 200 counts as success, so a missing status code, which stays -1, fails.
     */
    val isSuccessful: Boolean
        get() = statusCode == CODE_SUCCESSFUL

    companion object {
        private const val CODE_SUCCESSFUL = 200
    }
}
