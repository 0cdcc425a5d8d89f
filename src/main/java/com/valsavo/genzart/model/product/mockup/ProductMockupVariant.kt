/*
 * Pairs a title with a URL for one mockup variant.
 */
package com.valsavo.genzart.model.product.mockup

data class ProductMockupVariant(
	val title: String,
	val url: String,
)
