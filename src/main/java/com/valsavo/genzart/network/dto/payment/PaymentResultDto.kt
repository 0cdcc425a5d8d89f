package com.valsavo.genzart.network.dto.payment

/**
 * Result payload of a checkout request: the URL of the payment page.
 */
data class PaymentResultDto(
    val url: String
)
