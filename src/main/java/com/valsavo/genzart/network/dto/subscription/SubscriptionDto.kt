/*
 * Request body for starting a subscription, with the plan, trial length in days, user identity and
 * the redirect URLs for success and cancellation.
 */
package com.valsavo.genzart.network.dto.subscription

import com.squareup.moshi.Json

data class SubscriptionDto(
    val planId: String,
    @Json(name = "trial_period_days")val trialPeriodDays: Int,
    val email: String,
    val userId: String,
    val successUrl: String,
    val cancelUrl: String,
)
