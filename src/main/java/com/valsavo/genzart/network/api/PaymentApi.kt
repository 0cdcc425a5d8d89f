/*
 * Retrofit endpoint that posts a payment request to open a Stripe checkout session.
 */
package com.valsavo.genzart.network.api

import com.valsavo.genzart.network.dto.payment.PaymentDto
import com.valsavo.genzart.network.response.app.PaymentResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApi {
    @POST(CREATE_PAYMENT_URL)
    suspend fun createUrl(@Body dto: PaymentDto): Response<PaymentResponse>
    companion object {
        // Retrofit resolves a path with a leading slash from the host root of the base URL.
        private const val CREATE_PAYMENT_URL = "/api/stripe/create-checkout-session"
    }
}
