/*
 * Gives a placement's image URL, read from image_url, along with its position.
 */
package com.valsavo.genzart.network.dto.mockup

import com.squareup.moshi.Json

data class MockupFileDto(
    val placement: String,
    @Json(name = "image_url")
    val imageUrl: String,
    val position: MockupPositionDto
)
