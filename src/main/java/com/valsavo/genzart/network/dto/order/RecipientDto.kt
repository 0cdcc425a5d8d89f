/*
 * Shipping recipient for an order; state and country codes may be null, and unannotated fields
 * keep their Kotlin names in JSON.
 */
package com.valsavo.genzart.network.dto.order

import com.squareup.moshi.Json

data class RecipientDto(
    val fullName: String,
    val address1: String,
    val address2: String,
    val city: String,
    @Json(name = "state_code")
    val stateCode: String?,
    @Json(name = "country_code")
    val countryCode: String?,
    val zip: String,
    val email: String
)
