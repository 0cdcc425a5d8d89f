/*
 * Groups a payment's cancel and success URLs, integer amount, image URL and order id.
 */
package com.valsavo.genzart.network.dto.payment

data class PaymentDto(
    val cancelUrl: String,
    val successUrl: String,
    val amount: Int,
    val imageUrl: String,
    val orderId: Int
)
