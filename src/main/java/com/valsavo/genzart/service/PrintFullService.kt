/*
 * Wraps PrintFullApi calls for countries, products, size tables, print files, orders and mockup
 * tasks, reading each response's result after check(). The three load methods catch any exception,
 * print it and return null. fetchCountries, createOrder and the mockup calls let exceptions reach
 * the caller.
 */
package com.valsavo.genzart.service

import com.valsavo.genzart.network.api.PrintFullApi
import com.valsavo.genzart.network.dto.mockup.MockupDto
import com.valsavo.genzart.network.dto.mockup.MockupTaskDto
import com.valsavo.genzart.network.dto.order.OrderResultDto
import com.valsavo.genzart.network.dto.order.PrintFullOrderDto
import com.valsavo.genzart.network.dto.print.PrintFilesDto
import com.valsavo.genzart.network.dto.product.ProductInfoDto
import com.valsavo.genzart.network.dto.size.ProductSizeDto
import com.valsavo.genzart.network.response.printfull.check
import javax.inject.Inject

class PrintFullService @Inject constructor(
    private val printFullApi: PrintFullApi,
) {
    /**
     * Prefixes the receiver with "Bearer " for the calls that take an authorization argument;
     * fetchCountries, loadProduct and loadProductSizeTable send none.
     */
    private fun String.toBearerAuthHeader() = "Bearer $this"

    suspend fun fetchCountries() = printFullApi.getCountries().check().result

    suspend fun loadProduct(id: Int): ProductInfoDto? =
        try {
            printFullApi.getProduct(id).check().result
        } catch (ex: Exception) {
            // Any exception from the request or from check() ends here, so a null result does not
            // tell the caller which step failed.
            ex.printStackTrace()
            null
        }

    suspend fun loadProductSizeTable(id: Int, type: String): ProductSizeDto? =
        try {
            printFullApi.getProductSizes(id, type).check().result
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

    suspend fun loadProductPrintFiles(id: Int): PrintFilesDto? =
        try {
            printFullApi.getProductPrintFiles(
                "YOUR_PRINTFUL_API_TOKEN".toBearerAuthHeader(),
                id
            ).check().result
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

    /**
     * No catch here: a failed order reaches the caller as an exception.
     */
    suspend fun createOrder(data: PrintFullOrderDto): OrderResultDto =
        printFullApi.createOrder(
            "YOUR_PRINTFUL_API_TOKEN".toBearerAuthHeader(),
            data
        ).check().result

    suspend fun createMockupTask(id: Int, dto: MockupDto): MockupTaskDto =
        printFullApi.createMockupTask(
            "YOUR_PRINTFUL_API_TOKEN".toBearerAuthHeader(),
            id,
            dto
        ).check().result

    /**
     * Looks up a mockup task's result by its task string.
     */
    suspend fun fetchResultMockupTask(task: String): MockupTaskDto =
        printFullApi.getMockupTaskResult(
            "YOUR_PRINTFUL_API_TOKEN".toBearerAuthHeader(),
            task
        ).check().result
}
