/*
 * Turns variant DTOs into product colors, dropping variants without a color code, and turns sets
 * of product colors into UI colors.
 */
package com.valsavo.genzart.mapper.product

import com.valsavo.genzart.base.extensions.toColor
import com.valsavo.genzart.model.product.options.ProductColor
import com.valsavo.genzart.network.dto.product.VariantDto
import com.valsavo.genzart.ui.screens.main.shop.settings.model.ProductColorUi
import javax.inject.Inject

class ProductColorMapper @Inject constructor() {

    /**
     * Returns null when colorCode is null, so the list overload keeps one entry per variant, nulls
     * included, and callers must filter them.
     */
    fun mapToModel(input: VariantDto): ProductColor? {
        val hex = input.colorCode
        return if (hex != null) ProductColor(input.color, hex) else null
    }

    fun mapToModel(input: List<VariantDto>): List<ProductColor?> =
        input.map(::mapToModel)

    private fun mapToUi(input: ProductColor) = ProductColorUi(
        title = input.title,
        value = input.value,
        color = input.value.toColor()
    )

    /**
     * A null input set yields null rather than an empty set.
     */
    fun mapToUi(input: Set<ProductColor>?): Set<ProductColorUi>? =
        input?.map(::mapToUi)?.toSet()
}
