/*
 * Describes one placement option by id, type and title, with its own additional price.
 */
package com.valsavo.genzart.model.product.options

data class ProductPlace(
    val id: String,

    val type: String,
    val title: String,
    val additionalPrice: Double

)
