/*
 * Loads the two subscription products from Google Play Billing and turns them into
 * SubscriptionPlan values for display. get turns the billing client's callbacks into a suspending
 * call. It starts a connection and, once setup succeeds, queries the monthly and yearly SUBS SKUs.
 * It then resumes with the plans, or with a failure that carries the billing debug message.
 * Exceptions thrown within the suspending block come back as Result.failure.
 */
package com.valsavo.genzart.usecase.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GetSubscriptionsUseCase @Inject constructor(
    val billingClient: BillingClient
) {

    companion object {
        /**
         * These product ids are sent to the billing query, and StripeSubscriptionGetUrlUseCase
         * compares against MONTHLY_SUBSCRIPTION to choose its plan.
         */
        const val MONTHLY_SUBSCRIPTION = "premium_subscription"
        const val YEARLY_SUBSCRIPTION = "premium_year"
    }

    suspend fun get(): Result<List<SubscriptionPlan>> {
        return try {
            withContext(Dispatchers.IO) {
                suspendCancellableCoroutine { continuation ->
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                                val skuList = ArrayList<String>()
                                skuList.add(MONTHLY_SUBSCRIPTION)
                                skuList.add(YEARLY_SUBSCRIPTION)
                                val params = SkuDetailsParams.newBuilder()
                                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                                val result = arrayListOf<SubscriptionPlan>()
                                billingClient.querySkuDetailsAsync(params.build()) { queryBillingResult, skuDetailsList ->
                                    if (queryBillingResult.responseCode ==  BillingClient.BillingResponseCode.OK
                                        && skuDetailsList != null) {
                                        for (skuDetails in skuDetailsList) {
                                            val index = skuDetailsList.indexOf(skuDetails)
                                            val sku = skuDetails.sku
                                            val price = skuDetails.price
                                            // The cycle label comes from the entry's position in
                                            // the list, not from its sku: the first entry gets
                                            // "/month" and every later one "/year", so prices 4.99
                                            // then 39.99 become "4.99/month" and "39.99/year".
                                            val priceWithCycle = if (index == 0) "$price/month"
                                            else "$price/year"

                                            // The title is cut at its first non-letter character,
                                            // so "Premium Plan" becomes "Premium", and a title
                                            // that starts with a digit or a space becomes empty.
                                            var name = skuDetails.title
                                            for (i in name.indices) {
                                                if (!name[i].isLetter()) {
                                                    name = name.substring(0, i)
                                                    break
                                                }
                                            }
                                            // A trial is assumed whenever Play reports any
                                            // non-blank free-trial period.
                                            val hasTrial = skuDetails.freeTrialPeriod.isNotBlank()

                                            result.add(
                                                SubscriptionPlan(sku, priceWithCycle, name, hasTrial)
                                            )
                                        }
                                        // The isActive check skips resuming a continuation that
                                        // was already cancelled or resumed, because resuming twice
                                        // would throw.
                                        if (continuation.isActive)
                                            continuation.resume(Result.success(result))
                                    } else {
                                        if (continuation.isActive)
                                            continuation.resume(Result.failure(Exception("Error: " + queryBillingResult.debugMessage)))
                                    }
                                }
                            } else {
                                if (continuation.isActive)
                                    continuation.resume(Result.failure(Exception("Error: " + billingResult.debugMessage)))
                            }
                        }

                        // A disconnect neither resumes the continuation nor reconnects.
                        override fun onBillingServiceDisconnected() {}
                    })
                }
            }
        } catch (e: Exception) {
            // This also catches CancellationException, so cancelling the caller yields a failure
            // result instead of propagating the cancellation.
            Result.failure(e)
        }
    }
}
