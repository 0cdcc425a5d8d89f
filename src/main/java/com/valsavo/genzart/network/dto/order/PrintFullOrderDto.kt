/*
 * Full order request body: recipient, line items and an id serialized as external_id.
 */
package com.valsavo.genzart.network.dto.order

import com.squareup.moshi.Json

data class PrintFullOrderDto(
    val recipient: RecipientDto,
    val items: List<OrderProductDto>,
    @Json(name = "external_id")
    val externalId: String
)
