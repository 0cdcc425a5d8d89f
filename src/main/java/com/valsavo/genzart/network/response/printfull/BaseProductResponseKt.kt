/*
 * Unwraps a Retrofit response into its body, throwing IllegalStateException on HTTP failure, on a
 * body code other than 200, or when there is no body.
 */
@file:JvmName("BaseProductResponseKt")

package com.valsavo.genzart.network.response.printfull

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response

fun <T : BaseProductResponse> Response<T>.check(): T {
    if (!isSuccessful) {
        // The error body is parsed as PrintFullErrorResponse; if there is no error body, the
        // exception message is null.
        val info = errorBody()?.string()?.let { responseBody ->
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(PrintFullErrorResponse::class.java)
                .fromJson(responseBody)
        }
        throw IllegalStateException(info?.error?.message)
    }
    // A null body skips this check and fails on the return below.
    if (body()?.isSuccess == false) {
        throw IllegalStateException("Response: [code=${body()?.code}]")
    }

    return body() ?: throw IllegalStateException("Don't have response body")
}
