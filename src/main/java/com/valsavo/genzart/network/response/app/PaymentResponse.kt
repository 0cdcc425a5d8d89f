/*
 * Payment response envelope whose data stays null when the server omits it.
 */
package com.valsavo.genzart.network.response.app

import com.valsavo.genzart.network.dto.payment.PaymentResultDto

data class PaymentResponse(
    val data: PaymentResultDto? = null
) : BaseAppResponse()
