/*
 * Describes a country by name and code, optionally narrowed to one state for display.
 */
package com.valsavo.genzart.model.product.country

data class ProductCountry(
	val name: String,
	val code: String,
	val state: ProductCountryState? = null,
) {
	/**
	 * When a state is set, its name follows the country name in parentheses.
	 */
	val displayName: String
		get() = if (state != null) {
			"$name (${state.name})"
		} else {
			name
		}

	companion object {
		const val DEFAULT_COUNTRY_CODE = "US"
		const val DEFAULT_COUNTRY_STATE_CODE = "CA"
	}
}
