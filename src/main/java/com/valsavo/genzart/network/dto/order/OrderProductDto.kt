/*
 * One order line: a variant, its quantity and the print files for it.
 */
package com.valsavo.genzart.network.dto.order

import com.squareup.moshi.Json

data class OrderProductDto(
    @Json(name = "variant_id")
    val variantId: Int,
    val quantity: Int,
    val files: List<OrderProductFileDto>
)
