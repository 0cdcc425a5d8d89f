/*
 * Gives the area size, read from area_width and area_height, along with width, height, top and
 * left, all as integers.
 */
package com.valsavo.genzart.network.dto.mockup

import com.squareup.moshi.Json

data class MockupPositionDto(
    @Json(name = "area_width")
    val areaWidth: Int,
    @Json(name = "area_height")
    val areaHeight: Int,
    val width: Int,
    val height: Int,
    val top: Int,
    val left: Int,
)
