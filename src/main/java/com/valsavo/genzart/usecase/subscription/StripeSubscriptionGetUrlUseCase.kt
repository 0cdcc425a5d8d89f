/*
 * Requests a Stripe checkout link for the chosen subscription. fetch compares the subscription id
 * with the Play monthly sku to pick the plan id and trial days from the datastore. It sends these,
 * with the user's id and email, to StripeSubscriptionService, and wraps either the link or any
 * exception's message in the nested Result.
 */
package com.valsavo.genzart.usecase.subscription

import com.valsavo.genzart.network.dto.subscription.SubscriptionDto
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.subscription.StripeSubscriptionService

import javax.inject.Inject

class StripeSubscriptionGetUrlUseCase @Inject constructor(
    private val stripeService: StripeSubscriptionService,
    private val dataStore: AppPreferencesDatastoreService
) {

    suspend fun fetch(userId: String, email: String, subscriptionId: String?): Result {
        return try {
            // Any id other than the monthly sku, including null, selects the yearly plan.
            val planId = if (subscriptionId == GetSubscriptionsUseCase.MONTHLY_SUBSCRIPTION)
                dataStore.getStripeMonthPlanId() else dataStore.getStripeYearPlanId()
            checkNotNull(planId) { "Stripe Plan Id is missing" }
            val trialDays = if (subscriptionId == GetSubscriptionsUseCase.MONTHLY_SUBSCRIPTION)
                // Only the monthly plan carries the stored trial days; the yearly plan always gets
                // 0.
                dataStore.getStripeTrialDays().toInt() else 0

            val dto = SubscriptionDto(
                planId = planId,
                trialPeriodDays = trialDays,
                email = email,
                userId = userId,
                successUrl = "https://ex.com/success",
                cancelUrl = "https://ex.com/cancel"
            )
            val result = stripeService.getUrl(dto)
            // A null response and a null link both end as a Failure with the message "Payment url
            // is missing".
            result?.let {
                Result.Success(requireNotNull(result.link) { "Payment url is missing" })
            } ?: run {
                throw IllegalStateException("Payment url is missing")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Result.Failure(e.message)
        }
    }

    sealed class Result {
        data class Success(val url: String) : Result()
        data class Failure(val message: String?) : Result()
    }
}
