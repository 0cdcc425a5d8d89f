/*
 * Holds a mockup image for one placement and variant id, with its sizes, offsets and titled
 * variant URLs.
 */
package com.valsavo.genzart.model.product.mockup

data class ProductMockup(
	val placement: String,
	val variantId: Int,
	val imageUrl: String,
	val width: Int,
	val height: Int,
	val top: Int,
	val left: Int,
	val areaWidth: Int,
	val areaHeight: Int,
	val variants: List<ProductMockupVariant>,
)
