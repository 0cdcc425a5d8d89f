/*
 * Groups a list of ProductSize entries under a single table title.
 */
package com.valsavo.genzart.model.product.size

data class ProductTableSize(
    val title: String,
    val values: List<ProductSize>
)
