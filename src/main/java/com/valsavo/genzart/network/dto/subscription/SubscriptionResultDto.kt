/*
 * Result of a subscription request, holding only a link string.
 */
package com.valsavo.genzart.network.dto.subscription

data class SubscriptionResultDto(
    val link: String
)
