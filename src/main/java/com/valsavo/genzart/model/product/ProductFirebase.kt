/*
 * Flat product record in which every field has a default, so it can be built with no arguments;
 * colors and printPlace are plain strings, not typed options.
 */
package com.valsavo.genzart.model.product

import com.valsavo.genzart.model.product.size.ProductAdjustment

data class ProductFirebase(
    val printfulId: Int = 0,
    val imageUrl: String = "",
    val title: String = "",
    val colors: List<String> = emptyList(),
    val priceMultiplier: Double = 1.0,
    val printPlace: String = "",
    val imageAdjustments: List<ProductAdjustment> = emptyList(),
)
