/*
 * Subscription response envelope; data can still be null after check(), so callers must handle
 * that.
 */
package com.valsavo.genzart.network.response.app

import com.valsavo.genzart.network.dto.subscription.SubscriptionResultDto

data class SubscriptionResponse(
    val data: SubscriptionResultDto? = null
) : BaseAppResponse()
