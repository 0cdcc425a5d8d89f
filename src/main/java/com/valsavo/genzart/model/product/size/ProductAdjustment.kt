/*
 * Holds a height, width and x and y offset, each defaulting to zero when omitted.
 */
package com.valsavo.genzart.model.product.size

data class ProductAdjustment(
   val height:Int=0,
    val width:Int=0,
    val xAdjustment:Int=0,
    val yAdjustment:Int=0
)
