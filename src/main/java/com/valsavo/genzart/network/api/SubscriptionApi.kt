/*
 * Retrofit endpoint that posts a subscription request and returns the server's subscription
 * response.
 */
package com.valsavo.genzart.network.api

import com.valsavo.genzart.network.dto.subscription.SubscriptionDto
import com.valsavo.genzart.network.response.app.SubscriptionResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionApi {
    @POST(CREATE_URL)
    suspend fun createUrl(@Body dto: SubscriptionDto): Response<SubscriptionResponse>
    companion object {
        // With no leading slash, Retrofit appends this path to the base URL's own path.
        private const val CREATE_URL = "api/subscription/create"
    }
}
