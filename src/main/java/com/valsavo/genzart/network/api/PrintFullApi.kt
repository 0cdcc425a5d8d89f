/*
 * Retrofit calls to a print service covering product and size lookups, the country list, orders
 * and mockup generation. Paths hold an {id} placeholder that Retrofit fills from the @Path
 * argument. Orders, print files and mockup calls send an Authorization header that the caller
 * supplies. Mockups take two calls that both return MockupResponse: createMockupTask starts a task
 * for a product, and getMockupTaskResult looks the task up by its key.
 */
package com.valsavo.genzart.network.api

import com.valsavo.genzart.network.dto.mockup.MockupDto
import com.valsavo.genzart.network.dto.order.PrintFullOrderDto
import com.valsavo.genzart.network.response.printfull.MockupResponse
import com.valsavo.genzart.network.response.printfull.PrintFilesResponse
import com.valsavo.genzart.network.response.printfull.PrintFullCountriesResponse
import com.valsavo.genzart.network.response.printfull.PrintFullOrderResponse
import com.valsavo.genzart.network.response.printfull.ProductResponse
import com.valsavo.genzart.network.response.printfull.ProductSizeResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrintFullApi {

    @GET(GET_PRODUCT)
    suspend fun getProduct(
        @Path("id") id: Int
    ): Response<ProductResponse>

    /**
     * An id of 71 gives /products/71/sizes, with the unit appended as a ?unit= query.
     */
    @GET(GET_PRODUCT_SIZES)
    suspend fun getProductSizes(
        @Path("id") id: Int,
        @Query("unit") unit: String
    ): Response<ProductSizeResponse>

    /**
     * Retrofit sends authToken verbatim, so any scheme prefix must already be part of the string.
     */
    @POST(CREATE_ORDER)
    suspend fun createOrder(
        @Header("Authorization") authToken: String,
        @Body dto: PrintFullOrderDto
    ): Response<PrintFullOrderResponse>

    /**
     * Like the product lookups, this sends no Authorization header.
     */
    @GET(GET_COUNTRIES)
    suspend fun getCountries(): Response<PrintFullCountriesResponse>

    @GET(GET_PRODUCT_PRINT_FILES)
    suspend fun getProductPrintFiles(
        @Header("Authorization") authToken: String,
        @Path("id") id: Int
    ): Response<PrintFilesResponse>

    @POST(CREATE_MOCKUP_TASK)
    suspend fun createMockupTask(
        @Header("Authorization") authToken: String,
        @Path("id") id: Int,
        @Body dto: MockupDto
    ): Response<MockupResponse>

    /**
     * The task argument becomes the query, as in /mockup-generator/task?task_key=<key>.
     */
    @GET(GET_MOCKUP_TASK_RESULT)
    suspend fun getMockupTaskResult(
        @Header("Authorization") authToken: String,
        @Query("task_key") task: String
    ): Response<MockupResponse>

    companion object {
        // The leading slashes make all of these resolve from the host root of the base URL.
        private const val GET_PRODUCT = "/products/{id}"
        private const val GET_PRODUCT_SIZES = "/products/{id}/sizes"
        private const val CREATE_ORDER = "/orders"
        private const val GET_COUNTRIES = "/countries"
        private const val CREATE_MOCKUP_TASK = "/mockup-generator/create-task/{id}"
        private const val GET_PRODUCT_PRINT_FILES = "/mockup-generator/printfiles/{id}"
        private const val GET_MOCKUP_TASK_RESULT = "/mockup-generator/task"
    }

}
