/*
 * Turns a Retrofit response into its body, throwing IllegalStateException on an HTTP error, a
 * false status flag or a missing body.
 */
@file:JvmName("BaseAppResponseKt")

package com.valsavo.genzart.network.response.app

import retrofit2.Response

internal fun <T : BaseAppResponse> Response<T>.check(): T {
    if (!isSuccessful) throw IllegalStateException("Response: ${errorBody()?.string()}")

    // A null body makes this comparison false, so it skips this check and reaches the missing-body
    // error below.
    if (body()?.isSuccess() == false) {
        throw IllegalStateException("Response: [code=${body()?.code}], [message=${body()?.text}]")
    }

    return body() ?: throw IllegalStateException("Don't have response body")
}
