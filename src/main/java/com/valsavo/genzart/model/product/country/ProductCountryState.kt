package com.valsavo.genzart.model.product.country

/**
 * A state or province of a country, as Printful lists it.
 */
data class ProductCountryState(
	val name: String,
	val code: String,
)
