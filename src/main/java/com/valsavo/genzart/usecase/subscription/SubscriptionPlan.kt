/*
 * Holds a purchasable plan's sku, display price, description and trial flag.
 */
package com.valsavo.genzart.usecase.subscription

data class SubscriptionPlan(
    val sku: String,
    val price: String,
    val description: String,
    val isTrialAvailable: Boolean = false
)
