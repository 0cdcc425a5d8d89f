/*
 * Builds the order line for one previewed product, with a single print file whose position is
 * copied from the preview's mockup geometry.
 */
package com.valsavo.genzart.mapper.product

import com.valsavo.genzart.model.product.ProductPreview
import com.valsavo.genzart.network.dto.mockup.MockupPositionDto
import com.valsavo.genzart.network.dto.order.OrderProductDto
import com.valsavo.genzart.network.dto.order.OrderProductFileDto
import javax.inject.Inject

class ProductOrderMapper @Inject constructor() {

    /**
     * Uses the high-resolution URL when given and otherwise the preview image URL. The position
     * repeats the mockup's area size, dimensions and offsets, so the order uses the same geometry
     * the mockup was generated with.
     */
    fun mapToDto(
        input: ProductPreview,
        quantity: Int,
        highResImageUrl: String?
    ) = OrderProductDto(
        variantId = input.variantId,
        quantity = quantity,
        files = mutableListOf(
            OrderProductFileDto(
                type = input.placement,
                url = highResImageUrl ?: input.imageUrl,
                position = MockupPositionDto(
                    areaWidth = input.mockup.areaWidth,
                    areaHeight = input.mockup.areaHeight,
                    width = input.mockup.width,
                    height = input.mockup.height,
                    top = input.mockup.top,
                    left = input.mockup.left
                )
            )
        )
    )
}
