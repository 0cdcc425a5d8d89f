/*
 * Holds one color option as a display title paired with a value string.
 */
package com.valsavo.genzart.model.product.options

data class ProductColor(

    val title: String,
    val value: String

)
