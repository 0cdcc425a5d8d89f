/*
 * Fetches a caller-given URL and returns the raw, unparsed response body.
 */
package com.valsavo.genzart.network.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface VideoRequestApi {
    @GET
    suspend fun downloadVideoFile(@Url url: String): Response<ResponseBody>
}
