/*
 * Holds one size table (its type, unit, image URL and measurement rows), with the image key read
 * as image_url.
 */
package com.valsavo.genzart.network.dto.size

import com.squareup.moshi.Json

data class ProductSizeTableDto(
    val type: String = "",
    val unit: String = "",
    @Json(name = "image_url")
    val imageUrl: String = "",
    val measurements: List<ProductMeasurementDto> = emptyList()
)
