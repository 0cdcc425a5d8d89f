/*
 * Bundles one product variant and placement with its price, image URL and mockup; every field is
 * required.
 */
package com.valsavo.genzart.model.product

import com.valsavo.genzart.model.product.mockup.ProductMockup

data class ProductPreview(
    val productId: Int,
    val variantId: Int,
    val placement: String,
    val placementTitle: String,
    val price: Double,
    val imageUrl: String,
    val mockup: ProductMockup,
)
