/*
 * Converts a Recipient model into a RecipientDto for order requests.
 */
package com.valsavo.genzart.mapper.product

import com.valsavo.genzart.model.product.Recipient
import com.valsavo.genzart.network.dto.order.RecipientDto
import javax.inject.Inject

class ProductRecipientMapper @Inject constructor() {
    /**
     * Arguments are positional, so this order must match RecipientDto's constructor parameters.
     */
    fun mapToDto(input: Recipient) = RecipientDto(
        input.fullName,
        input.address1,
        input.address2,
        input.city,
        input.stateCode,
        input.countryCode,
        input.zip,
        input.email
    )
}
