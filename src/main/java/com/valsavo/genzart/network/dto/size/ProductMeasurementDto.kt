/*
 * Holds one labelled measurement row from the size JSON, with one value per size.
 */
package com.valsavo.genzart.network.dto.size

import com.squareup.moshi.Json

data class ProductMeasurementDto(
    @Json(name = "type_label")
    val typeLabel: String = "",
    val values: List<ProductSizeValueDto> = emptyList()
)
