/*
 * Holds one product's details, with its list of file options; the JSON key variant_count maps to
 * variantCount, and each field has an empty or zero default.
 */
package com.valsavo.genzart.network.dto.product

import com.squareup.moshi.Json

data class ProductDto(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",
    @Json(name = "variant_count") val variantCount: Int = 0,
    val currency: String = "",
    val description: String = "",
    val files: List<FileTypeDto> = emptyList()
)
