/*
 * Describes a product on the shop settings screen. From whichever color and size options are
 * currently flagged as selected, it derives the matching variant and the total price.
 */
package com.valsavo.genzart.ui.screens.main.shop.settings.model

import com.valsavo.genzart.model.product.options.ProductPlace
import com.valsavo.genzart.model.product.options.ProductVariant
import com.valsavo.genzart.model.product.size.ProductMeasurementType
import com.valsavo.genzart.model.product.size.ProductTableSize

data class ProductUi(
    val id: Int,
    val image: String,
    val title: String,
    val colors: Set<ProductColorUi>? = null,
    val sizes: List<ProductSizeUi>? = null,
    val placement: ProductPlace?,
    val imageSizes: String? = null,
    val measurements: Map<ProductMeasurementType, List<ProductTableSize>> = emptyMap(),
    val variants: List<ProductVariant> = emptyList(),
    val priceMultiplier: Double = 1.0,
) {

    /**
     * Finds the first color whose flag is true; this is null when colors is null or no color is
     * flagged.
     */
    private val selectedColor get() = colors.orEmpty().find { it.selected.value }
    private val selectedSize get() = sizes.orEmpty().find { it.selected.value }

    // Variants with a color value must match both the selected color and size; others match by size only.
    val selectedVariant: ProductVariant? get() = variants.find {
        if (!it.color?.value.isNullOrEmpty()) {
            it.color?.title == selectedColor?.title && it.size == selectedSize?.type
        } else {
            it.size == selectedSize?.type
        }
    }

    /**
     * A missing variant or placement counts as 0.0. For example, a variant at 10.0 plus a
     * placement at 2.0, with multiplier 1.5, gives 18.0.
     */
    val totalPrice get() = ((selectedVariant?.price ?: 0.0) + (placement?.additionalPrice ?: 0.0)) * priceMultiplier
}
