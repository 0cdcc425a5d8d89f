package com.valsavo.genzart.model.product.size

/**
 * One row of a size table: the size label and its measurement, both as given.
 */
data class ProductSize(
    val size: String,
    val value: String
)
