/*
 * Builds a payment request from a unit price, quantity, image and order id and asks PaymentService
 * for a checkout URL. A missing price, image or returned URL each throw an exception that is
 * caught into Failure with its message.
 */
package com.valsavo.genzart.usecase.shop

import com.valsavo.genzart.network.dto.payment.PaymentDto
import com.valsavo.genzart.service.PaymentService
import javax.inject.Inject

class PaymentUrlUseCase @Inject constructor(
    private val paymentService: PaymentService
) {

    // Total price in cents, rounded to avoid floating-point truncation
    private fun getAmountByCentos(value: Double, quantity: Int): Int {
        // Math.round returns a Long, which is narrowed to Int; for example 0.29 * 1 * 100 is
        // 28.999999999999996, so toInt alone would give 28 while rounding gives 29.
        return Math.round(value * quantity * 100).toInt()
    }

    suspend fun fetch(price: Double?, imageUrl: String?, orderId: Int, quantity: Int): Result {
        return try {
            val priceStr = price ?: throw IllegalStateException("Price is missing")
            val amount = getAmountByCentos(priceStr, quantity)
            val productImage = imageUrl ?: throw IllegalStateException("Image is missing")
            val paymentDto = PaymentDto(
                cancelUrl = "https://ex.com/cancel",
                successUrl = "https://ex.com/success",
                amount = amount,
                imageUrl = productImage,
                orderId = orderId
            )
            val paymentUrlEntity = paymentService.getUrl(paymentDto)
            // A null response and a response without a URL both end in the same Failure message.
            val url = paymentUrlEntity?.url ?: throw IllegalStateException("Payment url is missing")
            Result.Success(url)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Failure(e.message)
        }
    }

    sealed class Result {
        data class Success(val url: String) : Result()
        data class Failure(val message: String?) : Result()
    }
}
