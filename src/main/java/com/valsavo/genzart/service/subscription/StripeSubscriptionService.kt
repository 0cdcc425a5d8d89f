/*
 * Gets a subscription checkout result from the backend API. getUrl passes the DTO to createUrl,
 * runs the response through check, and returns its data field, which may be null.
 */
package com.valsavo.genzart.service.subscription

import com.valsavo.genzart.network.api.SubscriptionApi
import com.valsavo.genzart.network.dto.subscription.SubscriptionDto
import com.valsavo.genzart.network.dto.subscription.SubscriptionResultDto
import com.valsavo.genzart.network.response.app.SubscriptionResponse
import com.valsavo.genzart.network.response.app.check
import javax.inject.Inject

class StripeSubscriptionService @Inject constructor(
    private val api: SubscriptionApi
) {
    companion object {
        const val URL_SUCCESS = "https://ex.com/success"
        const val URL_CANCEL = "https://ex.com/cancel"
    }

    /**
     * This is a suspend call, so it must run inside a coroutine.
     */
    suspend fun getUrl(data: SubscriptionDto): SubscriptionResultDto? {
        return api.createUrl(data)
            .check()
            .data
    }
}
