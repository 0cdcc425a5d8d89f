/*
 * Builds ProductVariant models from variant DTOs and passes each whole DTO to ProductColorMapper
 * to get its color.
 */
package com.valsavo.genzart.mapper.product

import com.valsavo.genzart.model.product.options.ProductVariant
import com.valsavo.genzart.network.dto.product.VariantDto
import javax.inject.Inject

class ProductVariantMapper @Inject constructor(
    private val colorMapper: ProductColorMapper,
) {
    private fun mapToModel(input: VariantDto) = ProductVariant(
        id = input.id,
        productId = input.productId,
        name = input.name,
        size = input.size,
        color = colorMapper.mapToModel(input),
        price = input.price.toDouble()
    )

    fun mapToModel(input: List<VariantDto>) = input.map { mapToModel(it) }
}
