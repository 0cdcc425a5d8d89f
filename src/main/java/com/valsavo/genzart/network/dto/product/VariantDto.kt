/*
 * Holds one variant's name, size, color, image and price; the JSON keys product_id and color_code
 * map to camel case, and only colorCode may be null.
 */
package com.valsavo.genzart.network.dto.product

import com.squareup.moshi.Json

data class VariantDto(
    val id: Int = 0,
    @Json(name = "product_id") val productId: Int = 0,
    val name: String = "",
    val size: String = "",
    val color: String = "",
    @Json(name = "color_code") val colorCode: String? = null,
    val image: String = "",
    val price: String = ""
)
