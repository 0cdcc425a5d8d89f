/*
 * Holds one file option of a product, with its type and title; the JSON key additional_price maps
 * to a nullable string.
 */
package com.valsavo.genzart.network.dto.product

import com.squareup.moshi.Json

data class FileTypeDto(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    @Json(name = "additional_price") val additionalPrice: String? = null
)
