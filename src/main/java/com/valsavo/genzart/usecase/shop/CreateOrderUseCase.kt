/*
 * Validates a shipping recipient, submits a print order for a single item through PrintFullService
 * and returns a typed Result. Each order gets a fresh random external id that is sent with the
 * order and also stored in the signed-in user's profile. The profile is only updated after the
 * service reports the order as created. Any exception raised along the way is caught in create and
 * turned into a Failure by handleException.
 */
package com.valsavo.genzart.usecase.shop

import com.valsavo.genzart.mapper.product.ProductRecipientMapper
import com.valsavo.genzart.model.exception.InvalidAddressException
import com.valsavo.genzart.model.exception.InvalidCityException
import com.valsavo.genzart.model.exception.InvalidCountryException
import com.valsavo.genzart.model.exception.InvalidEmailException
import com.valsavo.genzart.model.product.Recipient
import com.valsavo.genzart.model.profile.ProfileOrder
import com.valsavo.genzart.network.dto.order.OrderProductDto
import com.valsavo.genzart.network.dto.order.PrintFullOrderDto
import com.valsavo.genzart.repository.firebase.profile.ProfileFirebaseRepository
import com.valsavo.genzart.service.AppPreferencesDatastoreService
import com.valsavo.genzart.service.PrintFullService
import com.valsavo.genzart.util.validationAddress
import com.valsavo.genzart.util.validationCity
import com.valsavo.genzart.util.validationCountry
import com.valsavo.genzart.util.validationEmail

import java.util.UUID

import javax.inject.Inject

class CreateOrderUseCase @Inject constructor(
    private val printFullService: PrintFullService,
    private val recipientMapper: ProductRecipientMapper,
    private val dataStore: AppPreferencesDatastoreService,
    private val profileRepository: ProfileFirebaseRepository,
) {
    suspend fun create(recipient: Recipient, orderData: OrderProductDto?): Result {
        try {
            validationCountry(recipient.countryCode)
            // Email is optional: an empty string skips validation, while any other value must pass
            // it.
            if (recipient.email.isNotEmpty()) validationEmail(recipient.email)
            validationAddress(recipient.address1)
            validationCity(recipient.city)

            // A null order is checked only after the recipient checks pass, so a bad recipient is
            // reported first; this throw ends up as Failure.Unknown carrying this message.
            if (orderData == null) throw IllegalStateException("Order data is empty!")
            // A random UUID without hyphens, in lowercase, gives a 32-character hex string; the
            // same value goes to the order and to the profile, linking the two.
            val uid = UUID.randomUUID().toString().replace("-", "").lowercase()

            val dto = PrintFullOrderDto(
                recipient = recipientMapper.mapToDto(recipient),
                items = listOf(orderData),
                externalId = uid
            )
            val response = printFullService.createOrder(dto)
            // Any response not reported as created falls through to the throw below and becomes
            // Failure.Unknown("Order wasn't create.").
            if (response.isCreated()) {
                updatedUser(response.id, uid, response.created)
                return Result.Success(response.id)
            }
            throw IllegalStateException("Order wasn't create.")
        } catch (ex: Exception) {
            ex.printStackTrace()
            return handleException(ex)
        }
    }

    /**
     * Errors here, including a missing user id, are printed and swallowed, so create still returns
     * Success even when the profile was not updated.
     */
    private suspend fun updatedUser(orderId: Int, externalId: String, createdTime: Long) {
        try {
            profileRepository.save(
                userId = dataStore.getUserId() ?: throw IllegalStateException("User id is missing"),
                order = ProfileOrder(
                    orderId.toString(),
                    externalId,
                    createdTime
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only the four validation exception types map to specific failures; any other exception
     * becomes Unknown, with an empty message when the exception has none.
     */
    private fun handleException(ex: Exception): Result.Failure = when (ex) {
        is InvalidAddressException -> Result.Failure.Address
        is InvalidCountryException -> Result.Failure.Country
        is InvalidCityException -> Result.Failure.City
        is InvalidEmailException -> Result.Failure.Email
        else -> Result.Failure.Unknown(ex.message ?: "")
    }

    sealed class Result {
        data class Success(val orderId: Int) : Result()
        sealed class Failure : Result() {
            object Address : Failure()
            object City : Failure()
            object Country : Failure()
            object Email : Failure()
            data class Unknown(val message: String) : Failure()
        }
    }
}
