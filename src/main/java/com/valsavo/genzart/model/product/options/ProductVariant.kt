/*
 * Describes one variant of a product by name, size and price; its color may be null.
 */
package com.valsavo.genzart.model.product.options

data class ProductVariant(

    val id: Int,

    val productId:Int,

    val name: String,

    val size: String,

    val color: ProductColor?,

    val price: Double

)
