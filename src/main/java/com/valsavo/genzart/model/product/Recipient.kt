/*
 * Holds one recipient's name, postal address and email; state and country codes may be null.
 */
package com.valsavo.genzart.model.product

data class Recipient(
	val fullName: String,
	val address1: String,
	val address2: String,
	val city: String,
	val stateCode: String?,
	val countryCode: String?,
	val zip: String,
	val email: String,
)
