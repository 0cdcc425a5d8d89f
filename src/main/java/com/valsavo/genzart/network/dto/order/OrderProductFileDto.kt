/*
 * Print file for an order line: its type, source URL and mockup placement position.
 */
package com.valsavo.genzart.network.dto.order

import com.valsavo.genzart.network.dto.mockup.MockupPositionDto

data class OrderProductFileDto(
    val type: String,
    val url: String,
    val position: MockupPositionDto
)
