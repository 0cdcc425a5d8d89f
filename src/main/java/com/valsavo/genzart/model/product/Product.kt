/*
 * Describes a product by its id, with image, title, color and size options, print place,
 * measurement tables, variants and image adjustments; only the id must be given.
 */
package com.valsavo.genzart.model.product

import com.valsavo.genzart.model.product.options.ProductColor
import com.valsavo.genzart.model.product.options.ProductPlace
import com.valsavo.genzart.model.product.options.ProductVariant
import com.valsavo.genzart.model.product.size.ProductAdjustment
import com.valsavo.genzart.model.product.size.ProductMeasurementType
import com.valsavo.genzart.model.product.size.ProductTableSize

/**
 * Null options (colors, sizes, place, imageSizes) mean "not set" and stay distinct from the
 * empty-defaulted collections, so callers check for null. Colors form a Set, so duplicate colors
 * collapse, and priceMultiplier defaults to 1.0.
 */
data class Product(
    val id: Int,
    val imageUrl: String = "",
    val title: String = "",
    val colors: Set<ProductColor>? = null,
    val sizes: List<String>? = null,
    val place: ProductPlace? = null,
    val imageSizes: String? = null,
    val measurements: Map<ProductMeasurementType, List<ProductTableSize>> = emptyMap(),
    val variants: List<ProductVariant> = emptyList(),
    val priceMultiplier: Double = 1.0,
    val imageAdjustments: List<ProductAdjustment> = emptyList(),
)
