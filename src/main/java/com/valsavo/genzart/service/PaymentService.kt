/*
 * Requests a payment URL through PaymentApi: getUrl sends the PaymentDto to createUrl, passes the
 * response through check(), and returns that result's data field, which may be null, so callers
 * must handle a missing result.
 */
package com.valsavo.genzart.service

import com.valsavo.genzart.network.api.PaymentApi
import com.valsavo.genzart.network.dto.payment.PaymentDto
import com.valsavo.genzart.network.dto.payment.PaymentResultDto
import com.valsavo.genzart.network.response.app.check

import javax.inject.Inject

class PaymentService @Inject constructor(
    private val paymentApi: PaymentApi
) {

    companion object {
        const val URL_SUCCESS = "https://ex.com/success"
        const val URL_CANCEL = "https://ex.com/cancel"
    }

    suspend fun getUrl(data: PaymentDto): PaymentResultDto? {
        return paymentApi.createUrl(data).check().data
    }

}
